/*
 * Seeds one merchant with 15 members. It then checks the paged loading in MemberListActivity and
 * the keyword search in MemberSeachListActivity. The lists fill from asynchronous replies, so
 * every step waits on the adapter's item count or the RecyclerView's child count. Where the count
 * stays the same between replies, an AdapterDataObserver counts the replies instead.
 */
package com.garlevik.ui.activity.member;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.garlevik.Backend;
import com.garlevik.Loopers;
import com.garlevik.R;
import com.garlevik.server.Accounts;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MemberListTest {
    @Rule
    public final Backend backend = new Backend();

    /** 12 members with 139 numbers and 3 with 188 numbers, the 188 ones joined last. */
    private void members() {
        Accounts.Account me = backend.merchant("13900000401");
        for (int i = 0; i < 12; i++) {
            // %08d pads i to eight digits, giving eleven-digit numbers; for example, i = 3 gives
            // 13900000003.
            backend.server.orders.addMember(me, "会员" + i, String.format("139%08d", i));
        }
        for (int i = 0; i < 3; i++) {
            backend.server.orders.addMember(me, "新会员" + i, String.format("188%08d", i));
        }
    }

    /** Counts the replies the list's adapter has been given. */
    private static AtomicInteger replies(RecyclerView list) {
        AtomicInteger count = new AtomicInteger();
        // Only onChanged is counted, which is the notifyDataSetChanged callback; the range
        // callbacks keep their empty defaults and are not counted.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                count.incrementAndGet();
            }
        });
        return count;
    }

    @Test
    public void membersComePageByPageAndTheSearchOpens() {
        members();
        MemberListActivity activity = Robolectric.buildActivity(MemberListActivity.class).setup().get();
        // The first page holds 10 of the 15 members, and waiting for a child view as well means
        // rows are laid out before one is read.
        Loopers.idleMainUntil(() -> activity.listView.getAdapter().getItemCount() == 10 && activity.listView.getChildCount() > 0, 10_000);
        TextView first = activity.listView.getChildAt(0).findViewById(R.id.member_phone);
        // The top row is the last member added, the 188 number with i = 2.
        assertEquals("18800000002", first.getText().toString());

        activity.refreshLayout.autoLoadMore();
        // Loading more brings the other 5, for 15 in all.
        Loopers.idleMainUntil(() -> activity.listView.getAdapter().getItemCount() == 15, 10_000);

        activity.editSearch.performClick();
        shadowOf(activity.getMainLooper()).idle(); // lets ButterKnife take clicks again
        assertEquals(MemberSeachListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchKeepsItsKeywordOnRefreshAndLoadMore() {
        members();
        MemberSeachListActivity activity = Robolectric.buildActivity(MemberSeachListActivity.class).setup().get();
        activity.editSearch.setText("188");
        // The search runs from the keyboard's search action, not from a button.
        activity.editSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Exactly the three 188 numbers match the keyword.
        Loopers.idleMainUntil(() -> activity.listView.getChildCount() == 3, 10_000);

        // The observer is added after the first search, so it counts only the refresh and
        // load-more replies.
        AtomicInteger replies = replies(activity.listView);
        activity.refreshLayout.autoRefresh();
        Loopers.idleMainUntil(() -> replies.get() == 1, 10_000);
        assertEquals(3, activity.listView.getAdapter().getItemCount());
        // finishRefresh(0) ends the refresh state with no delay, and idling runs what that posted,
        // so load-more can start.
        activity.refreshLayout.finishRefresh(0);
        shadowOf(activity.getMainLooper()).idle();
        activity.refreshLayout.autoLoadMore();
        Loopers.idleMainUntil(() -> replies.get() == 2, 10_000);
        // Both later replies keep the list at the three 188 members, so neither the refresh nor
        // the load-more dropped the keyword.
        assertEquals(3, activity.listView.getAdapter().getItemCount());
    }

    @Test
    public void anEmptySearchIsRefused() {
        members();
        MemberSeachListActivity activity = Robolectric.buildActivity(MemberSeachListActivity.class).setup().get();
        // An empty keyword is refused locally, and the adapter stays empty.
        activity.editSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索条件", ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.listView.getAdapter().getItemCount());
    }
}
