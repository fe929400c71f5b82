/*
 * Each test gets a new merchant from @Before and builds one shop screen with Robolectric from an
 * explicit intent. It then acts through Screens helpers, clicks or key events, and reads the
 * outcome from the latest toast, view state or the activity's result. Where one screen starts
 * another, the test builds the started screen itself from the recorded intent. When the result
 * matters, the test hands it back with receiveResult.
 */
package com.garlevik.ui.activity.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.garlevik.Backend;
import com.garlevik.Loopers;
import com.garlevik.R;
import com.garlevik.server.Accounts;
import com.garlevik.server.Shops;
import com.garlevik.ui.activity.RunClassActivity;
import com.garlevik.ui.activity.StoreIntroduceActivity;
import com.garlevik.ui.activity.shop.selcetShop.AvailableStoreActivity;
import com.garlevik.ui.activity.shop.shopDetail.ShopDetailActivity;
import com.garlevik.ui.activity.shop.shopDetail.lable.ChoselableActivity;
import com.garlevik.entity.StoreDetailInfo;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The rules the shop jobs rest on: form checks, read-only review, refused replies, Back keys. */
@RunWith(RobolectricTestRunner.class)
public class ShopRulesTest {
    @Rule
    public final Backend backend = new Backend();
    private Accounts.Account me;

    @Before
    public void merchant() {
        // A fresh merchant per test; the shops and tags made below belong to it.
        me = backend.merchant("13900000601");
    }

    private static Intent to(Class<?> screen) {
        // An explicit intent on the application context, so tests can add extras before building
        // the screen.
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void theShopFormNamesTheFirstMissingField() throws Exception {
        CreateShopActivity create = Robolectric.buildActivity(CreateShopActivity.class, to(CreateShopActivity.class)).setup().get();
        // The form checks one field per submit and stops at the first gap. An empty form names the
        // store name, then the address. With the address, phone and category filled, it names the
        // storefront photo.
        Screens.gatedClick(create.sumbit);
        assertEquals("店铺名称未填写", ShadowToast.getTextOfLatestToast());
        create.name.setText("花间美甲");
        Screens.gatedClick(create.sumbit);
        assertEquals("地址未选择，或选择不完整", ShadowToast.getTextOfLatestToast());
        create.addresss.setText("北京市北京市海淀区 中关村大街1号");
        create.phone.setText("01088886666");
        create.shopType.setText("【主营】美甲");
        Screens.gatedClick(create.sumbit);
        assertEquals("门头照未上传", ShadowToast.getTextOfLatestToast());
        // No failed submit reached the server.
        assertTrue(backend.server.shops.of(me, null).isEmpty());
    }

    @Test
    public void backFromTheCategoryPickerLeavesTheCategoryUnset() throws Exception {
        CreateShopActivity create = Robolectric.buildActivity(CreateShopActivity.class, to(CreateShopActivity.class)).setup().get();
        Screens.gatedClick(create.shopType);
        Intent start = shadowOf(create).getNextStartedActivity();
        // The picker is built from the recorded start intent, since Robolectric does not launch
        // it.
        RunClassActivity picker = Robolectric.buildActivity(RunClassActivity.class, Screens.copy(start)).setup().get();
        picker.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Hands the picker's result back to the form as the system would after Back.
        shadowOf(create).receiveResult(start, shadowOf(picker).getResultCode(), Screens.copy(shadowOf(picker).getResultIntent()));
        assertEquals("", create.shopType.getText().toString());
    }

    @Test
    public void aShopUnderReviewIsReadOnly() {
        Shops.Shop shop = backend.server.shops.add(me, "name", "待审店");
        // sid with activityType 1 opens an existing shop; a shop just added is expected to show as
        // under review.
        Intent intent = to(CreateShopActivity.class).putExtra("sid", String.valueOf(shop.id)).putExtra("activityType", 1);
        CreateShopActivity create = Robolectric.buildActivity(CreateShopActivity.class, intent).setup().get();
        Loopers.idleMainUntil(() -> create.name.getText().toString().equals("待审店"), 10_000);
        assertEquals("正在审核，请您耐心等待...", create.reason.getText().toString());
        assertEquals(View.GONE, create.sumbit.getVisibility());
        // Read-only here means no submit button, a name field that takes no focus and a disabled
        // photo field.
        assertFalse(create.name.isFocusable());
        assertFalse(create.menTouImage.isEnabled());
    }

    @Test
    public void anUnknownShopIsRefused() {
        // No shop 99 exists for this merchant, so the back-end refuses the detail request.
        Intent intent = to(ShopDetailActivity.class).putExtra("shopId", "99");
        Robolectric.buildActivity(ShopDetailActivity.class, intent).setup();
        Loopers.idleMainUntil(() -> "店铺不存在".equals(ShadowToast.getTextOfLatestToast()), 10_000);
    }

    @Test
    public void anIntroductionWithoutItsShopsDetailsIsNotSaved() {
        Intent intent = to(StoreIntroduceActivity.class).putExtra("storejsId", 99);
        StoreIntroduceActivity intro = Robolectric.buildActivity(StoreIntroduceActivity.class, intent).setup().get();
        Loopers.idleMainUntil(() -> "店铺不存在".equals(ShadowToast.getTextOfLatestToast()), 10_000);
        // Saving after the failed load stops at a local check instead of sending an introduction
        // for a shop that never loaded.
        intro.findViewById(R.id.save_introduce).performClick();
        assertEquals("门店信息未加载", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theMapWantsARegionBeforeSaving() {
        LocationMapActivity map = Robolectric.buildActivity(LocationMapActivity.class, to(LocationMapActivity.class)).setup().get();
        Screens.click(map.tvRightComplete);
        assertEquals("请输入所在省市区", ShadowToast.getTextOfLatestToast());
        // The screen stays open so the region can still be entered.
        assertFalse(map.isFinishing());
    }

    @Test
    public void tagsMustBeNewAndOneMustBeChosen() {
        StoreDetailInfo.ReturninfoBean.StoretagBean parking = new StoreDetailInfo.ReturninfoBean.StoretagBean();
        // The tag exists on the server and is also passed in as the list the screen compares new
        // names with.
        parking.setId(backend.server.shops.addTag(me, "停车位").id);
        parking.setTagname("停车位");
        ArrayList<StoreDetailInfo.ReturninfoBean.StoretagBean> all = new ArrayList<>();
        all.add(parking);
        ChoselableActivity tags = Robolectric.buildActivity(ChoselableActivity.class,
                to(ChoselableActivity.class).putExtra("listaAll", all)).setup().get();
        EditText newTag = tags.findViewById(R.id.editLable);
        // It differs from 停车位 only by a space, yet counts as already listed.
        newTag.setText("停车 位");
        newTag.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("该标签在列表中已存在", ShadowToast.getTextOfLatestToast());
        // Confirming with no tag ticked is refused.
        Screens.click(tags.findViewById(R.id.relactiveRegistered));
        assertEquals("未选择配套服务", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theStorePickersBackKeyReturnsAnEmptyChoice() {
        AvailableStoreActivity picker = Robolectric.buildActivity(AvailableStoreActivity.class).setup().get();
        picker.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back finishes the picker with result code 1005 and an empty map under sid, not with an
        // absent result.
        assertEquals(1005, shadowOf(picker).getResultCode());
        assertEquals(new HashMap<String, String>(), shadowOf(picker).getResultIntent().getSerializableExtra("sid"));
    }
}
