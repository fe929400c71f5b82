/*
 * Tests the coupon creation form. A fully filled form creates a waiting coupon on the server,
 * while an empty form is refused one field at a time. pickDate answers the latest date dialog, and
 * pickStores stands in for the store picker by delivering its result intent directly.
 */
package com.garlevik.ui.activity.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.garlevik.Backend;
import com.garlevik.Loopers;
import com.garlevik.server.Accounts;
import com.garlevik.server.Coupons;
import com.garlevik.ui.activity.shop.selcetShop.AvailableStoreActivity;

import java.util.Arrays;
import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CreateCouponTest {
    @Rule
    public final Backend backend = new Backend();

    private static void pickDate(int year, int month, int day) {
        // The validity range uses two dialogs in turn, start then end. Each call answers whichever
        // dialog opened last, and the idle lets the next dialog or the range text appear.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pickStores(CreateCounponActivity activity, String... ids) {
        activity.selectStore.performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(AvailableStoreActivity.class.getName(), picker.getComponent().getClassName());
        // The sid map uses each store id as both key and value, and the form shows the entry
        // count, for example "2家" for ids 1 and 2.
        HashMap<String, String> sid = new HashMap<>();
        for (String id : ids) {
            sid.put(id, id);
        }
        shadowOf(activity).receiveResult(picker, 1005, new Intent().putExtra("sid", sid));
    }

    @Test
    public void aFilledDiscountCouponIsCreatedWaiting() {
        Accounts.Account me = CouponListTest.merchantWithCoupons(backend);
        CreateCounponActivity activity = Robolectric.buildActivity(CreateCounponActivity.class).setup().get();
        // After rightImg is clicked, the 8 typed into inputMoney is saved as rule with type 2, not
        // as amount.
        activity.rightImg.performClick();
        activity.inputName.setText("周末八折");
        pickStores(activity, "1", "2");
        assertEquals("2家", activity.selectStore.getText().toString());
        activity.inputMoney.setText("8");
        activity.time.performClick();
        // DatePickerDialog months are zero-based, so months 0 and 5 become 01 and 06 in the range
        // text.
        pickDate(2026, 0, 1);
        pickDate(2026, 5, 30);
        assertEquals("2026-01-01至2026-06-30", activity.time.getText().toString());
        activity.usageRule.setText("50");
        activity.explainEdit.setText("周末可用");
        activity.addQuan.performClick();

        Loopers.idleMainUntil(activity::isFinishing, 10_000);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        Coupons.Coupon made = backend.server.coupons.of(me).get(0);
        assertEquals("周末八折", made.name);
        assertEquals(2, made.type);
        assertEquals("8", made.rule);
        assertEquals(0, made.status);
        assertEquals("2026-06-30", made.end);
        // The stores are sorted before the check, so only their ids matter and not their saved
        // order.
        assertEquals(Arrays.asList("1", "2"), made.stores.stream().sorted().collect(java.util.stream.Collectors.toList()));
    }

    @Test
    public void emptyFieldsAreRefusedOneAtATimeInFormOrder() {
        CouponListTest.merchantWithCoupons(backend);
        CreateCounponActivity activity = Robolectric.buildActivity(CreateCounponActivity.class).setup().get();
        activity.addQuan.performClick();
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
        // A name of only spaces is refused the same way as an empty one.
        activity.inputName.setText("  ");
        activity.addQuan.performClick();
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
        activity.inputName.setText("满减券");
        activity.addQuan.performClick();
        assertEquals("请选择店铺", ShadowToast.getTextOfLatestToast());
        pickStores(activity, "1");
        activity.addQuan.performClick();
        // The money field holds either an amount or a discount, so one message covers both.
        assertEquals("请输入金额或折扣", ShadowToast.getTextOfLatestToast());
        activity.inputMoney.setText("5");
        activity.addQuan.performClick();
        assertEquals("请选择券有效期", ShadowToast.getTextOfLatestToast());
        activity.time.performClick();
        pickDate(2026, 0, 1);
        pickDate(2026, 0, 31);
        activity.addQuan.performClick();
        assertEquals("请输入使用规则", ShadowToast.getTextOfLatestToast());
        activity.usageRule.setText("20");
        activity.addQuan.performClick();
        assertEquals("请输入使用说明", ShadowToast.getTextOfLatestToast());
        // None of the refusals reaches the server, so the merchant still has no coupons.
        assertFalse(activity.isFinishing());
        assertTrue(backend.server.coupons.of(backend.server.accounts.account("13900000301")).isEmpty());
    }
}
