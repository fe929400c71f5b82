/*
 * Drives the order screens against the back-end held by the Backend rule. The first test seeds one
 * merchant's member with 12 orders, pages the list, narrows it with the filter panel and opens a
 * row's detail screen. The second stores a token the back-end does not accept and expects its
 * refusal text as a toast and an empty list. Activities are built with Robolectric, and replies
 * are awaited with Loopers.idleMainUntil under a 10 000 ms limit.
 */
package com.garlevik.ui.activity.Order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garlevik.Backend;
import com.garlevik.Loopers;
import com.garlevik.R;
import com.garlevik.server.Accounts;
import com.garlevik.server.Orders;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderListTest {
    @Rule
    public final Backend backend = new Backend();

    /** Taps option (by its text) of filter group (row of the panel). */
    public static void choose(RecyclerView panel, int group, String option) {
        // Each group row holds its own recycler of options; only option cells currently laid out
        // are searched, so an option scrolled out of view is reported as missing.
        RecyclerView options = panel.getChildAt(group).findViewById(R.id.choseOptions);
        for (int i = 0; i < options.getChildCount(); i++) {
            View cell = options.getChildAt(i);
            if (option.equals(((TextView) cell.findViewById(R.id.shopName)).getText().toString())) {
                // The click goes to the cell's alllayout container, not to its label.
                cell.findViewById(R.id.alllayout).performClick();
                return;
            }
        }
        throw new AssertionError("no option " + option);
    }

    @Test
    public void filtersNarrowTheListAndARowOpensItsDetail() {
        Accounts.Account me = backend.merchant("13900000501");
        Orders.Member member = backend.server.orders.addMember(me, "小王", "13800000001");
        // 9 + 1 + 2 = 12 orders: one full page of 10 loads first, then load more fetches the last
        // 2. The two 储值卡 orders share a card name, so the top-up's balance is 100 + 200 = 300, and
        // it is order 12.
        for (int i = 0; i < 9; i++) {
            backend.server.orders.buy(member, "门店1", "计次卡" + i, 2, 1, "50");
        }
        backend.server.orders.buy(member, "门店1", "体验卡", 4, 1, "9.9");
        backend.server.orders.buy(member, "门店2", "储值卡", 1, 1, "100");
        backend.server.orders.buy(member, "门店2", "储值卡", 1, 2, "200");
        OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        Loopers.idleMainUntil(() -> activity.listView.getAdapter().getItemCount() == 10, 10_000);
        activity.refreshLayout.autoLoadMore();
        Loopers.idleMainUntil(() -> activity.listView.getAdapter().getItemCount() == 12, 10_000);

        activity.relactiveRegistered.performClick();
        assertEquals("订单筛选", activity.tvTitle.getText().toString());
        shadowOf(activity.getMainLooper()).idle();
        // Card types 储值卡 and 体验卡 are picked. In the type group 购卡 is tapped twice so it ends
        // unselected, leaving only 充值. Of the 12 orders only the 200 top-up matches both groups,
        // since the 体验卡 order is a purchase.
        choose(activity.choseList, 0, "储值卡");
        choose(activity.choseList, 0, "体验卡");
        choose(activity.choseList, 1, "充值");
        choose(activity.choseList, 1, "购卡");
        choose(activity.choseList, 1, "购卡");
        activity.sumbit.performClick();
        // Submitting closes the panel before the filtered list arrives.
        assertEquals(View.GONE, activity.choseLayout.getVisibility());
        Loopers.idleMainUntil(() -> activity.listView.getAdapter().getItemCount() == 1, 10_000);
        View row = activity.listView.getChildAt(0);
        assertEquals("门店2", ((TextView) row.findViewById(R.id.shopName)).getText().toString());
        assertEquals("充值", ((TextView) row.findViewById(R.id.orderType)).getText().toString());
        assertEquals("￥200.00", ((TextView) row.findViewById(R.id.orderMoey)).getText().toString());

        row.performClick();
        // Robolectric records the start instead of launching it, so the detail screen is built
        // below from that same intent.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        OrderDetailActivity screen = Robolectric.buildActivity(OrderDetailActivity.class, detail).setup().get();
        Loopers.idleMainUntil(() -> screen.orderNo.getText().length() > 0, 10_000);
        assertEquals("NO00000012", screen.orderNo.getText().toString());
        assertEquals("储值卡", screen.payName.getText().toString());
        // The list row passes payType, so the heading is 入账金额 rather than a card type.
        assertEquals("入账金额", screen.orderType.getText().toString());
        // Idle once more so the amount and balance recyclers lay out their first rows.
        shadowOf(screen.getMainLooper()).idle();
        assertEquals("200.00元", ((TextView) screen.amountRecycler.getChildAt(0).findViewById(R.id.item_name)).getText().toString());
        assertEquals("300.00元", ((TextView) screen.cardBalanceRecycler.getChildAt(0).findViewById(R.id.item_name)).getText().toString());

        // without payType, as for a consumption row, the heading is the order's card type
        OrderDetailActivity plain = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("orderId", 10)).setup().get();
        Loopers.idleMainUntil(() -> plain.orderNo.getText().length() > 0, 10_000);
        // Order 10 is the 体验卡 purchase.
        assertEquals("体验卡", plain.orderType.getText().toString());
    }

    @Test
    public void aRefusedListShowsTheServersWord() {
        backend.merchant("13900000502");
        // This token has no session on the back-end, so the list request is refused.
        new com.garlevik.util.Preferences(org.robolectric.RuntimeEnvironment.getApplication()).setStringConfig("token", "stale");
        OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        Loopers.idleMainUntil(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()), 10_000);
        // The refusal adds no rows.
        assertEquals(0, activity.listView.getAdapter().getItemCount());
    }
}
