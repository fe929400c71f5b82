/*
 * Tests the coupon list. Its tabs are CounponFragment instances told apart by a status argument,
 * used here as 0 waiting, 1 on sale and 2 off shelf. merchantWithCoupons, which the create and
 * edit tests also use, logs in a merchant, opens two shops and posts coupons through the same
 * endpoint the app uses. Tabs are looked up through the fragment manager because they exist only
 * once the pager has created them.
 */
package com.garlevik.ui.activity.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garlevik.Backend;
import com.garlevik.Loopers;
import com.garlevik.R;
import com.garlevik.server.Accounts;
import com.garlevik.util.Preferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CouponListTest {
    @Rule
    public final Backend backend = new Backend();

    /** A merchant with one open shop (id 1) and coupons made through Quan/savequan. */
    static Accounts.Account merchantWithCoupons(Backend backend, String... names) {
        // Uses a fixed phone, so CreateCouponTest can find the account again through
        // backend.server.accounts.
        Accounts.Account me = backend.merchant("13900000301");
        backend.server.shops.open(backend.server.shops.add(me, "name", "门店1"));
        backend.server.shops.open(backend.server.shops.add(me, "name", "门店2"));
        // Sends the token that backend.merchant saved, so the coupons belong to this merchant.
        String token = new Preferences(RuntimeEnvironment.getApplication()).getStringConfig("token", "");
        for (String name : names) {
            // Every coupon gets amount 10, rule 10, minprice 100, typeid 1 and stores 1 and 2, and
            // EditCouponTest checks these values as loaded.
            backend.post("Quan/savequan", "quanname", name, "amount", "10", "rule", "10", "minprice", "100",
                    "starttime", "2026-01-01", "endtime", "2026-12-31", "desc", "说明", "typeid", "1",
                    "storeid[]", "1", "storeid[]", "2", "token", token);
        }
        return me;
    }

    /**
     * Returns null while no tab with that status exists yet, so callers wait on it.
     */
    private static CounponFragment tab(CouponListActivity activity, int status) {
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CounponFragment && f.getArguments().getInt("status") == status) {
                return (CounponFragment) f;
            }
        }
        return null;
    }

    /**
     * down_shelf is the row's shelf button; its text and visibility follow the coupon's status.
     */
    private static TextView button(CounponFragment tab, int row) {
        return tab.swipeTarget.getChildAt(row).findViewById(R.id.down_shelf);
    }

    @Test
    public void shelvingMovesACouponAndEveryTabReloads() {
        Accounts.Account me = merchantWithCoupons(backend, "满100减10", "新客券");
        CouponListActivity activity = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        // New coupons start in tab 0. Row 0 holds the second coupon made, so the list shows the
        // newest first.
        Loopers.idleMainUntil(() -> tab(activity, 0) != null && tab(activity, 0).swipeTarget.getChildCount() == 2, 10_000);
        CounponFragment waiting = tab(activity, 0);
        TextView name = waiting.swipeTarget.getChildAt(0).findViewById(R.id.couponName);
        assertEquals("新客券", name.getText().toString());
        assertEquals("消费满100元可用", ((TextView) waiting.swipeTarget.getChildAt(0)
                .findViewById(R.id.couponManMoney)).getText().toString());
        assertEquals("上架", button(waiting, 0).getText().toString());

        // Shelving row 0 sets that coupon, index 1 on the server, to status 1. Both tabs reload,
        // so the waiting tab drops to one row and the on-sale tab gains one.
        button(waiting, 0).performClick();
        Loopers.idleMainUntil(() -> waiting.swipeTarget.getChildCount() == 1
                && tab(activity, 1).swipeTarget.getChildCount() == 1, 10_000);
        assertEquals(1, backend.server.coupons.of(me).get(1).status);

        // Moving the pager to tab 1 makes it create tab 2.
        activity.orderPager.setCurrentItem(1);
        Loopers.idleMainUntil(() -> tab(activity, 2) != null, 10_000);
        CounponFragment onSale = tab(activity, 1);
        assertEquals("下架", button(onSale, 0).getText().toString());
        button(onSale, 0).performClick();
        // Unshelving sets status 2. The now empty on-sale tab shows its default layout, and the
        // off-shelf row hides its button.
        Loopers.idleMainUntil(() -> tab(activity, 2).swipeTarget.getChildCount() == 1
                && onSale.defulLayout.getVisibility() == View.VISIBLE, 10_000);
        assertEquals(View.GONE, button(tab(activity, 2), 0).getVisibility());
        assertEquals(2, backend.server.coupons.of(me).get(1).status);
    }

    @Test
    public void onlyWaitingCouponsOpenTheEditor() {
        merchantWithCoupons(backend, "满100减10");
        CouponListActivity activity = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        Loopers.idleMainUntil(() -> tab(activity, 0) != null && tab(activity, 0).swipeTarget.getChildCount() == 1, 10_000);
        // Tapping a waiting row starts EditCouponActivity with quanId "1", the first coupon's id.
        tab(activity, 0).swipeTarget.getChildAt(0).performClick();
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditCouponActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("1", editor.getStringExtra("quanId"));

        button(tab(activity, 0), 0).performClick();
        Loopers.idleMainUntil(() -> tab(activity, 1).swipeTarget.getChildCount() == 1, 10_000);

        // Once the coupon is on sale, tapping its row starts nothing.
        tab(activity, 1).swipeTarget.getChildAt(0).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
