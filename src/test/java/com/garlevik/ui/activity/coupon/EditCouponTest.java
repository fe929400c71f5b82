/*
 * Tests the coupon editor on coupon 1 from merchantWithCoupons. It shows the loaded values and
 * saves the edits together with both stores. It refuses to save once the coupon on the server is
 * no longer waiting.
 */
package com.garlevik.ui.activity.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.garlevik.Backend;
import com.garlevik.Loopers;
import com.garlevik.server.Accounts;
import com.garlevik.server.Coupons;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditCouponTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void loadedValuesShowAndChangesAreSavedWithEachStore() {
        Accounts.Account me = CouponListTest.merchantWithCoupons(backend, "满100减10");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditCouponActivity.class).putExtra("quanId", "1");
        EditCouponActivity activity = Robolectric.buildActivity(EditCouponActivity.class, intent).setup().get();
        // The name field fills only when the asynchronous load completes, so every field is
        // checked after this wait.
        Loopers.idleMainUntil(() -> activity.inputName.getText().length() > 0, 10_000);
        assertEquals("满100减10", activity.inputName.getText().toString());
        assertEquals("2家", activity.selectStore.getText().toString());
        assertEquals("10", activity.inputMoney.getText().toString());
        // The yuan unit is shown for this coupon, which was posted with typeid 1.
        assertEquals(View.VISIBLE, activity.companyYuan.getVisibility());
        assertEquals("100", activity.usageRule.getText().toString());
        assertEquals("2026-01-01至2026-12-31", activity.time.getText().toString());
        assertEquals("说明", activity.explainEdit.getText().toString());

        activity.inputName.setText("满200减30");
        activity.inputMoney.setText("30");
        activity.usageRule.setText("200");
        activity.addQuan.performClick();

        Loopers.idleMainUntil(activity::isFinishing, 10_000);
        Coupons.Coupon saved = backend.server.coupons.of(me).get(0);
        assertEquals("满200减30", saved.name);
        assertEquals("30", saved.amount);
        // minprice is a BigDecimal, so compareTo is used: equals would also compare scale and tell
        // 200 from 200.00.
        assertEquals(0, saved.minprice.compareTo(new java.math.BigDecimal("200")));
        assertEquals(Arrays.asList("1", "2"), saved.stores.stream().sorted().collect(java.util.stream.Collectors.toList()));
    }

    @Test
    public void aCouponPutOnSaleMeanwhileIsNotSaved() {
        Accounts.Account me = CouponListTest.merchantWithCoupons(backend, "满100减10");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditCouponActivity.class).putExtra("quanId", "1");
        EditCouponActivity activity = Robolectric.buildActivity(EditCouponActivity.class, intent).setup().get();
        Loopers.idleMainUntil(() -> activity.inputName.getText().length() > 0, 10_000);
        // The status is changed in the server model after loading, so the editor finds out only
        // from the save reply.
        backend.server.coupons.of(me).get(0).status = 1;

        activity.inputName.setText("改名");
        activity.addQuan.performClick();
        Loopers.idleMainUntil(() -> "只能修改待上架的优惠券".equals(ShadowToast.getTextOfLatestToast()), 10_000);
        assertFalse(activity.isFinishing());
        // The editor stays open and the stored name is unchanged.
        assertEquals("满100减10", backend.server.coupons.of(me).get(0).name);
    }
}
