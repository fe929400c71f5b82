/*
 * Tests the new-shop and resubmission flows of CreateShopActivity, with a merchant and runtime
 * permissions set up first. Category and address each come from a child activity, RunClassActivity
 * or LocationMapActivity. Each child is built from the intent CreateShopActivity started, driven
 * through its lists or wheel dialog, and its result is fed back with receiveResult. Photos are
 * picked into five image slots. After submit, the tests compare the fields the backend stored,
 * including codes and upload paths that differ from what the screen shows.
 */
package com.garlevik.ui.activity.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;

import com.garlevik.Backend;
import com.garlevik.Loopers;
import com.garlevik.R;
import com.garlevik.server.Accounts;
import com.garlevik.server.Shops;
import com.garlevik.ui.activity.RunClassActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CreateShopTest {
    @Rule
    public final Backend backend = new Backend();
    private Accounts.Account me;

    @Before
    public void merchantWithPermissions() {
        me = backend.merchant("13900000301");
        // The location, camera and storage permissions are granted before any screen opens, so the
        // tests' clicks never stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private CreateShopActivity screen(String sid, int activityType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateShopActivity.class)
                .putExtra("activityType", activityType);
        if (sid != null) {
            intent.putExtra("sid", sid);
        }
        return Robolectric.buildActivity(CreateShopActivity.class, intent).setup().get();
    }

    /** Category through RunClassActivity: top level "丽人美发", then "美甲". */
    private void pickCategory(CreateShopActivity create) throws InterruptedException {
        Screens.gatedClick(create.shopType);
        Intent start = shadowOf(create).getNextStartedActivity();
        RunClassActivity picker = Robolectric.buildActivity(RunClassActivity.class, Screens.copy(start)).setup().get();
        RecyclerView one = picker.findViewById(R.id.menu_one_recycler);
        RecyclerView two = picker.findViewById(R.id.menu_two_recycler);
        // The first list waits for 3 rows and the second for 4; choosing top-level row 1 reloads
        // the second list to 3 rows, and its row 1 is then chosen.
        Screens.rows(one, 3);
        Screens.rows(two, 4);
        Screens.row(one, 1).performClick();
        Screens.rows(two, 3);
        Screens.row(two, 1).performClick();
        // The two activities were built separately, so the picker's result is delivered to the
        // create screen by hand.
        shadowOf(create).receiveResult(start, shadowOf(picker).getResultCode(), Screens.copy(shadowOf(picker).getResultIntent()));
    }

    /** Address through LocationMapActivity: 北京市北京市海淀区 + detail, found by search. */
    private void pickAddress(CreateShopActivity create) throws InterruptedException {
        Screens.gatedClick(create.addresss);
        Intent start = shadowOf(create).getNextStartedActivity();
        LocationMapActivity map = Robolectric.buildActivity(LocationMapActivity.class, Screens.copy(start)).setup().get();
        // The tap is repeated inside the wait until a dialog is showing, because an early tap may
        // not open it.
        Loopers.idleMainUntil(() -> {
            map.nowArea.performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        }, 10_000);
        List<NumberPicker> wheels = Screens.wheels(Screens.dialogView());
        // Only the third wheel is moved; the address assertion in the test shows which district
        // that selects.
        wheels.get(2).setValue(3);
        Screens.withText(Screens.dialogView(), "确定").performClick();
        map.addressDetial.setText("中关村大街1号");
        Screens.click(map.search);
        Screens.click(map.tvRightComplete);
        // The map screen returns result code 1001, and the same code is passed on with its data.
        assertEquals(1001, shadowOf(map).getResultCode());
        shadowOf(create).receiveResult(start, 1001, Screens.copy(shadowOf(map).getResultIntent()));
    }

    @Test
    public void aNewShopWaitsForReviewWithItsFields() throws Exception {
        CreateShopActivity create = screen(null, 0);
        create.name.setText("花间美甲");
        create.phone.setText("01088886666");
        pickCategory(create);
        assertEquals("【主营】美甲", create.shopType.getText().toString());
        pickAddress(create);
        assertEquals("北京市北京市海淀区 中关村大街1号", create.addresss.getText().toString());
        // Uploads are numbered in picking order, so the first slot becomes /uploads/1.jpg as logo
        // and the fifth becomes /uploads/5.jpg as zfwy.
        View[] slots = {create.menTouImage, create.changdiImage1, create.changdiImage2, create.hetongImage1, create.hetongImage2};
        for (int i = 0; i < slots.length; i++) {
            Screens.pickPhoto(create, slots[i], "slot" + i + ".jpg");
        }
        Screens.gatedClick(create.sumbit);
        Loopers.idleMainUntil(create::isFinishing, 10_000);

        Shops.Shop shop = backend.server.shops.of(me, Shops.PENDING).get(0);
        assertEquals("花间美甲", shop.get("name"));
        // The shop is stored with region and category codes, not the names shown on screen, and
        // the map's latitude is saved under both mlatitude and latitude.
        assertEquals("110000", shop.get("province"));
        assertEquals("110108", shop.get("area"));
        assertEquals("22", shop.get("categoryid"));
        assertEquals("39.915", shop.get("mlatitude"));
        assertEquals("39.915", shop.get("latitude"));
        assertEquals("/uploads/1.jpg", shop.get("logo"));
        assertEquals("/uploads/5.jpg", shop.get("zfwy"));
        // The upload's bytes reached the backend, not just its path.
        assertTrue(backend.server.file("/uploads/5.jpg").length > 0);
    }

    @Test
    public void aRejectedShopShowsTheReasonAndIsResubmitted() throws Exception {
        // The seeded shop already has every field filled, so the resubmission can succeed with
        // only its name changed.
        Shops.Shop shop = backend.server.shops.add(me, "name", "旧店名", "address", "北京市北京市东城区 示例路1号",
                "province", "110000", "city", "110100", "area", "110101", "mdphone", "0101234", "categoryid", "11",
                "category", "中餐", "logo", "/uploads/a.jpg", "jycd1", "/uploads/b.jpg", "jycd2", "/uploads/c.jpg",
                "zfsy", "/uploads/d.jpg", "zfwy", "/uploads/e.jpg");
        backend.server.shops.reject(shop, "店名与招牌不符");
        CreateShopActivity create = screen(String.valueOf(shop.id), 2);
        // With a sid, the fields load from the server asynchronously, so the test waits for the
        // old name to appear.
        Loopers.idleMainUntil(() -> create.name.getText().toString().equals("旧店名"), 10_000);
        assertEquals("审核未通过 \n驳回原因：店名与招牌不符", create.reason.getText().toString());
        create.name.setText("新店名");
        Screens.gatedClick(create.sumbit);
        Loopers.idleMainUntil(create::isFinishing, 10_000);

        // Resubmitting puts the shop back to pending, with the new name saved and the untouched
        // logo path kept.
        assertEquals(Shops.PENDING, shop.status);
        assertEquals("新店名", shop.get("name"));
        assertEquals("/uploads/a.jpg", shop.get("logo"));
    }
}
