/*
 * Checks the card manager screen against cards placed on the local MerchantServer. Each test logs
 * in a merchant with CardScreens.merchant, adds cards with a type and status, opens
 * CardManagerActivity, and waits until the CardAllFramger tabs for status 0, 1 and 2 have loaded
 * rows. The helpers find a tab by its status argument, count adapter rows, and read a row's text
 * views. The checks cover row text per card type, paging with load-more, moving cards between tabs
 * with the shelf button, and which row taps start an editor.
 */
package com.garlevik.ui.activity.Card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.garlevik.Backend;
import com.garlevik.Loopers;
import com.garlevik.R;
import com.garlevik.server.Cards;
import com.garlevik.ui.activity.Card.editcard.EditChuzhiJiciActivity;
import com.garlevik.ui.activity.Card.editcard.EditTaoCanKaActivity;
import com.garlevik.ui.activity.Card.editcard.EditXianshiTiyanActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardManagerTest {
    @Rule
    public final Backend backend = new Backend();

    private CardManagerActivity open() {
        CardManagerActivity activity = Robolectric.buildActivity(CardManagerActivity.class).setup().get();
        // Moving to index 2 and idling lets the pager create the later fragments, so tab() can
        // find tabs 1 and 2 as well as the first.
        activity.orderPager.setCurrentItem(2);
        shadowOf(activity.getMainLooper()).idle();
        return activity;
    }

    private CardAllFramger tab(CardManagerActivity activity, int status) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Tabs are told apart by the status argument they were created with, not by pager
            // position; a missing one fails with AssertionError.
            if (f instanceof CardAllFramger && f.getArguments().getInt("status") == status) {
                return (CardAllFramger) f;
            }
        }
        throw new AssertionError("no tab " + status);
    }

    private int rows(CardAllFramger tab) {
        // Counts adapter items, not child views, so rows off screen are included.
        return tab.swipeTarget.getAdapter().getItemCount();
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void tabsListCardsByStatusAndLoadMoreBringsPageTwo() {
        CardScreens.merchant(backend, 0);
        Cards cards = backend.server.cards;
        cards.add(CardScreens.PHONE, 2, 0, "计次十次", "199", "90");
        // With 12 status-0 cards (the count card plus eleven more), the first load shows 10 and
        // load-more brings the last 2, which sets the page size these checks rely on at 10.
        for (int i = 2; i <= 12; i++) {
            cards.add(CardScreens.PHONE, 1, 0, "储值" + i, "100", "365");
        }
        // salenum is set on the stored card after adding, so the on-sale row's sold count reads 7.
        cards.add(CardScreens.PHONE, 3, 1, "月卡", "30", "30").salenum = 7;
        cards.add(CardScreens.PHONE, 5, 2, "洗护套餐", "88", "60");
        CardManagerActivity activity = open();
        CardAllFramger waiting = tab(activity, 0), onSale = tab(activity, 1), off = tab(activity, 2);
        // Each tab loads separately; the wait ends only once every tab has its first page.
        Loopers.idleMainUntil(() -> rows(waiting) == 10 && rows(onSale) == 1 && rows(off) == 1, 10_000);

        View first = waiting.swipeTarget.getChildAt(0);
        assertEquals("计次十次", text(first, R.id.card_name));
        // card_class shows the label for the card's type, here type 2; the rows below cover types
        // 3 and 5.
        assertEquals("计次卡", text(first, R.id.card_class));
        assertEquals("有效期90天", text(first, R.id.time_long));
        assertEquals("￥199", text(first, R.id.money));
        assertEquals("上架", text(first, R.id.down_shelf));
        View sold = onSale.swipeTarget.getChildAt(0);
        assertEquals("限时卡", text(sold, R.id.card_class));
        assertEquals("已售7笔", text(sold, R.id.trade));
        assertEquals("下架", text(sold, R.id.down_shelf));
        assertEquals("套餐卡", text(off.swipeTarget.getChildAt(0), R.id.card_class));
        // Status-2 rows hide the shelf button entirely, while status-0 and status-1 rows show
        // opposite labels on it.
        assertEquals(View.GONE, off.swipeTarget.getChildAt(0).findViewById(R.id.down_shelf).getVisibility());

        // Triggers the second page request; 12 rows means page two's 2 cards were appended, not
        // swapped in for page one.
        waiting.refreshLayout.autoLoadMore();
        Loopers.idleMainUntil(() -> rows(waiting) == 12, 10_000);
    }

    @Test
    public void putOnSaleAndTakeOffSaleMoveTheCardBetweenTabs() {
        CardScreens.merchant(backend, 0);
        Cards.Card card = backend.server.cards.add(CardScreens.PHONE, 1, 0, "储值卡A", "100", "365");
        CardManagerActivity activity = open();
        CardAllFramger waiting = tab(activity, 0), onSale = tab(activity, 1), off = tab(activity, 2);
        Loopers.idleMainUntil(() -> rows(waiting) == 1, 10_000);

        // The shelf tap changes the card's status on the server; the wait needs the row under on
        // sale and the waiting tab's defulLayout shown, which proves both lists reloaded.
        waiting.swipeTarget.getChildAt(0).findViewById(R.id.down_shelf).performClick();
        Loopers.idleMainUntil(() -> rows(onSale) == 1 && waiting.defulLayout.getVisibility() == View.VISIBLE, 10_000);
        // card is the server's own object, so its status reflects the request the app sent.
        assertEquals(1, card.status);

        onSale.swipeTarget.getChildAt(0).findViewById(R.id.down_shelf).performClick();
        Loopers.idleMainUntil(() -> rows(off) == 1 && onSale.defulLayout.getVisibility() == View.VISIBLE, 10_000);
        assertEquals(2, card.status);
    }

    @Test
    public void tappingAnAwaitingCardOpensTheEditorOfItsType() {
        CardScreens.merchant(backend, 0);
        Cards cards = backend.server.cards;
        Cards.Card count = cards.add(CardScreens.PHONE, 2, 0, "计次", "10", "30");
        cards.add(CardScreens.PHONE, 4, 0, "体验", "10", "30");
        cards.add(CardScreens.PHONE, 5, 0, "套餐", "10", "30");
        cards.add(CardScreens.PHONE, 1, 1, "在售", "10", "30");
        CardManagerActivity activity = open();
        CardAllFramger waiting = tab(activity, 0), onSale = tab(activity, 1);
        Loopers.idleMainUntil(() -> rows(waiting) == 3 && rows(onSale) == 1, 10_000);

        // Parallel arrays: the i-th waiting row should open editors[i] with ctype types[i]; types
        // 2, 4 and 5 each get a different editor.
        Class<?>[] editors = {EditChuzhiJiciActivity.class, EditXianshiTiyanActivity.class, EditTaoCanKaActivity.class};
        int[] types = {2, 4, 5};
        for (int i = 0; i < 3; i++) {
            waiting.swipeTarget.getChildAt(i).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(editors[i].getName(), next.getComponent().getClassName());
            assertEquals(types[i], next.getIntExtra("ctype", 0));
            // Cards get consecutive ids in the order added, so the i-th waiting row's cid is
            // count.id + i, e.g. count.id + 2 for the type-5 card.
            assertEquals(count.id + i, next.getIntExtra("cid", 0));
        }
        onSale.swipeTarget.getChildAt(0).performClick();
        // Each loop pass consumed its intent, so null here means the on-sale tap recorded none.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
