/*
 * Tests the card consumption record screen. Records are seeded through backend.server.orders.use,
 * then the test waits for the first page and for a load-more page. It uses the filter panel twice,
 * first to narrow the list and then to empty it, reusing OrderListTest.choose to tap options by
 * their label.
 */
package com.garlevik.ui.activity.CardConsume;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.garlevik.Backend;
import com.garlevik.Loopers;
import com.garlevik.R;
import com.garlevik.server.Accounts;
import com.garlevik.server.Orders;
import com.garlevik.ui.activity.Order.OrderListTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardConsumeTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void recordsComePageByPageAndFiltersNarrowThem() {
        Accounts.Account me = backend.merchant("13900000601");
        Orders.Member member = backend.server.orders.addMember(me, "小李", "13800000002");
        // Ten records in store 1 plus two in store 2 make 12. The first page holds 10, so the last
        // two appear only after autoLoadMore.
        for (int i = 0; i < 10; i++) {
            backend.server.orders.use(member, "门店1", "储值卡", 1, 1, "30");
        }
        backend.server.orders.use(member, "门店2", "计次卡", 2, 2, "1");
        backend.server.orders.use(member, "门店2", "套餐卡", 5, 2, "1");
        CardConsumeActivity activity = Robolectric.buildActivity(CardConsumeActivity.class).setup().get();
        Loopers.idleMainUntil(() -> activity.listView.getAdapter().getItemCount() == 10, 10_000);
        activity.refreshLayout.autoLoadMore();
        Loopers.idleMainUntil(() -> activity.listView.getAdapter().getItemCount() == 12, 10_000);

        // Opens the filter panel. The idle lets its option rows lay out, because choose finds
        // options through child views.
        activity.relactiveRegistered.performClick();
        shadowOf(activity.getMainLooper()).idle();
        // This option narrows the list to the two store 2 records. The first row shows the type of
        // the later-added type 5 record.
        OrderListTest.choose(activity.choseList, 1, "计次核销");
        activity.sumbit.performClick();
        Loopers.idleMainUntil(() -> activity.listView.getAdapter().getItemCount() == 2, 10_000);
        assertEquals("消费", activity.tvTitle.getText().toString());
        TextView type = activity.listView.getChildAt(0).findViewById(R.id.cardType);
        assertEquals("套餐卡", type.getText().toString());

        activity.relactiveRegistered.performClick();
        shadowOf(activity.getMainLooper()).idle();
        // After this second submit the list shows no rows, and titleInfo switches to the
        // empty-state message.
        OrderListTest.choose(activity.choseList, 0, "储值卡");
        activity.sumbit.performClick();
        Loopers.idleMainUntil(() -> activity.listView.getAdapter().getItemCount() == 0, 10_000);
        assertEquals("暂无消费记录", activity.titleInfo.getText().toString());
    }
}
