/*
 * Checks the create-card screen's refusals and item handling against the local MerchantServer with
 * one open store. Each test swipes CreateVipCardActivity's pager to a form with page() and either
 * taps save with fields missing and reads the latest toast, or hands SetMealFragment item lists as
 * if they came back from SetMealItemActivity. One test drives SetMealItemActivity directly.
 * Besides the toasts, the server's card and item lists show whether anything reached it.
 */
package com.garlevik.ui.activity.Card.addCard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.garlevik.Backend;
import com.garlevik.Loopers;
import com.garlevik.R;
import com.garlevik.entity.SetMealItemBean;
import com.garlevik.server.Cards;
import com.garlevik.ui.activity.Card.CardScreens;
import com.garlevik.ui.activity.SetMealItemActivity;

import java.util.Collections;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CreateCardRulesTest {
    @Rule
    public final Backend backend = new Backend();
    private CreateVipCardActivity activity;

    @Before
    public void setUp() {
        // One store is enough for the picker to have a row to tick.
        CardScreens.merchant(backend, 1);
        activity = Robolectric.buildActivity(CreateVipCardActivity.class).setup().get();
    }

    private <T extends Fragment> T page(int position, Class<T> form) {
        // Idling lets the pager attach the page; isVisible() then requires the matching fragment
        // to be shown, and AssertionError is thrown otherwise.
        activity.mViewPager.setCurrentItem(position);
        shadowOf(activity.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (form.isInstance(f) && f.isVisible()) {
                return form.cast(f);
            }
        }
        throw new AssertionError(form + " not shown");
    }

    /** Hands SetMealFragment a result of the item list, as SetMealItemActivity returns it. */
    private void chooseItems(SetMealFragment form, SetMealItemBean.ListBean... beans) {
        // The click makes the form record a start of the item list, which getNextStartedActivity
        // consumes below; result code 1005 and the sid map are the shape the form reads back.
        form.selectItem.performClick();
        HashMap<String, SetMealItemBean.ListBean> sid = new HashMap<>();
        // Keys are the index as text, "0", "1" and so on, so an empty beans array sends an empty
        // map.
        for (int i = 0; i < beans.length; i++) {
            sid.put(i + "", beans[i]);
        }
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), 1005, new Intent().putExtra("sid", sid));
    }

    private static SetMealItemBean.ListBean item(int xmid, String name, double price) {
        SetMealItemBean.ListBean bean = new SetMealItemBean.ListBean();
        bean.setXmid(xmid);
        bean.setName(name);
        bean.setPrice(price);
        return bean;
    }

    @Test
    public void emptyFieldsAreRefusedInFormOrder() {
        ValueCardFragment value = page(0, ValueCardFragment.class);
        // Each save tap fills in only the field the previous toast refused, so the toast sequence
        // shows the order in which the form checks its fields.
        value.saveCard.performClick();
        assertEquals("名称不能为空", ShadowToast.getTextOfLatestToast());
        value.inputName.setText("储值卡");
        value.saveCard.performClick();
        assertEquals("适用门店不能为空", ShadowToast.getTextOfLatestToast());
        value.selectStore.performClick();
        CardScreens.pickAllStores(activity);
        value.saveCard.performClick();
        assertEquals("卡片面额不能为空", ShadowToast.getTextOfLatestToast());

        // The meal form has its own fields, so its checks run afresh; no price or validity is
        // entered because the item check already refuses first.
        SetMealFragment meal = page(4, SetMealFragment.class);
        meal.inputName.setText("套餐");
        meal.saveCard.performClick();
        assertEquals("适用门店不能为空", ShadowToast.getTextOfLatestToast());
        meal.selectStore.performClick();
        CardScreens.pickAllStores(activity);
        meal.saveCard.performClick();
        assertEquals("请选择套餐卡项目", ShadowToast.getTextOfLatestToast());
        // None of the refused saves reached the server.
        assertEquals(Collections.emptyList(), backend.server.cards.cards);
    }

    @Test
    public void setMealReselectionReplacesItemsAndTotal() {
        SetMealFragment form = page(4, SetMealFragment.class);
        // Items at 30 and 25 total 55.0; choosing again with one item replaces the list, so the
        // label counts one and the total is 25.0, not 80.0.
        chooseItems(form, item(1, "洗剪吹", 30), item(2, "染发", 25));
        assertEquals("合计:55.0元", form.show_price.getText().toString());
        chooseItems(form, item(2, "染发", 25));
        assertEquals("1条", form.selectItem.getText().toString());
        assertEquals("合计:25.0元", form.show_price.getText().toString());
        // An empty selection counts as cancelling, and the form keeps its one item instead of
        // clearing it.
        chooseItems(form);
        assertEquals("您已取消项目编辑", ShadowToast.getTextOfLatestToast());
        assertEquals(1, form.itemRecycler.getAdapter().getItemCount());

        form.inputName.setText("染发卡");
        form.selectStore.performClick();
        CardScreens.pickAllStores(activity);
        form.inputPrice.setText("20");
        form.trueTime.setText("30");
        form.description.setText("染发一次");
        form.saveCard.performClick();
        Loopers.idleMainUntil(activity::isFinishing, 10_000);
        // The server stores item 2 with quantity 1, so the surviving selection was saved and the
        // cancelled one was not.
        assertEquals(Collections.singletonMap(2, 1), backend.server.cards.card("染发卡").items);
    }

    @Test
    public void newItemNeedsANameAndAPrice() throws InterruptedException {
        SetMealItemActivity items = Robolectric.buildActivity(SetMealItemActivity.class).setup().get();
        TextView name = items.findViewById(R.id.item_name), price = items.findViewById(R.id.item_price);
        Thread.sleep(510); // AppUtils.isFastClick lets one tap through per 500 ms
        items.findViewById(R.id.send_item).performClick();
        assertEquals("请项目名称以及价格", ShadowToast.getTextOfLatestToast());

        name.setText("护理");
        // A price that isn't a number passes the empty-field check, so a different toast follows;
        // the wait runs the looper until it is the latest.
        price.setText("四十");
        Thread.sleep(510);
        items.findViewById(R.id.send_item).performClick();
        Loopers.idleMainUntil(() -> "请填写项目名称和正确的价格".equals(ShadowToast.getTextOfLatestToast()), 10_000);
        RecyclerView rows = items.findViewById(R.id.item_recycler);
        // Neither tap added a row on screen or an item on the server.
        assertEquals(0, rows.getAdapter().getItemCount());
        assertEquals(Collections.<Cards.Item>emptyList(), backend.server.cards.items);
    }
}
