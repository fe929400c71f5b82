/*
 * Saves one card of each of the five types through CreateVipCardActivity and reads back what the
 * local MerchantServer stored. Each test logs in a merchant with two stores and swipes the pager
 * to the type's form with page(). It fills the fields, picks both stores through
 * CardScreens.pickAllStores, and taps save; saved() then waits for the activity to finish and
 * looks the card up by name. The set-meal test also drives SetMealItemActivity to add and tick
 * items, hands its result back to the host, and raises one item's count before saving.
 */
package com.garlevik.ui.activity.Card.addCard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garlevik.Backend;
import com.garlevik.Loopers;
import com.garlevik.R;
import com.garlevik.server.Cards;
import com.garlevik.ui.activity.Card.CardScreens;
import com.garlevik.ui.activity.SetMealItemActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CreateVipCardTest {
    @Rule
    public final Backend backend = new Backend();
    private CreateVipCardActivity activity;

    @Before
    public void setUp() {
        // Two stores, so the store label and the stored list hold more than one entry, e.g. stores
        // [1, 2].
        CardScreens.merchant(backend, 2);
        activity = Robolectric.buildActivity(CreateVipCardActivity.class).setup().get();
    }

    /** Swipes to the card image at position and returns the form shown below it. */
    private <T extends Fragment> T page(int position, Class<T> form) {
        activity.mViewPager.setCurrentItem(position);
        shadowOf(activity.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (form.isInstance(f) && f.isVisible()) {
                return form.cast(f);
            }
        }
        throw new AssertionError(form + " not shown");
    }

    private Cards.Card saved(String name) {
        // Finishing is taken as the sign that the save went through; the lookup by name runs after
        // it, so it sees the stored card.
        Loopers.idleMainUntil(activity::isFinishing, 10_000);
        return backend.server.cards.card(name);
    }

    @Test
    public void valueCardIsSavedWithTheFormsFields() {
        ValueCardFragment form = page(0, ValueCardFragment.class);
        form.inputName.setText("储值100");
        form.selectStore.performClick();
        CardScreens.pickAllStores(activity);
        // The label shows the number of picked stores, 2 here.
        assertEquals("2家", form.selectStore.getText().toString());
        form.inputMoney.setText("100");
        form.inputPrice.setText("90");
        form.trueTime.setText("365");
        form.inputDiscount.setText("9.5");
        form.description.setText("全场通用");
        form.saveCard.performClick();

        Cards.Card card = saved("储值100");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, card.type);
        assertEquals(0, card.status);
        // Fields map crosswise: the price field is stored as amount and the money field as price,
        // so the 90 and 100 typed above trade places.
        assertEquals("90", card.get("amount"));
        assertEquals("100", card.get("price"));
        // The discount field is stored as rule, and trueTime is stored as lastday.
        assertEquals("9.5", card.get("rule"));
        assertEquals("365", card.get("lastday"));
        assertEquals("全场通用", card.get("desc"));
        assertEquals(Arrays.asList("1", "2"), card.stores);
    }

    @Test
    public void countCardKeepsItsCountAsRule() {
        CountCardFragment form = page(1, CountCardFragment.class);
        form.inputName.setText("洗车10次");
        form.selectStore.performClick();
        CardScreens.pickAllStores(activity);
        form.inputMoney.setText("10");
        form.inputPrice.setText("199");
        form.trueTime.setText("180");
        form.description.setText("每次一辆");
        form.saveCard.performClick();

        Cards.Card card = saved("洗车10次");
        assertEquals(2, card.type);
        // For a count card the money field carries the count, stored as rule 10, while the price
        // field is still amount 199.
        assertEquals("10", card.get("rule"));
        assertEquals("199", card.get("amount"));
    }

    @Test
    public void limitedTimeCardIsSaved() {
        LimitedTimeFragment form = page(2, LimitedTimeFragment.class);
        form.inputName.setText("月卡");
        form.selectStore.performClick();
        CardScreens.pickAllStores(activity);
        form.inputPrice.setText("30");
        form.trueTime.setText("30");
        form.description.setText("30天内不限次");
        form.saveCard.performClick();

        Cards.Card card = saved("月卡");
        assertEquals(3, card.type);
        // This form has no money field, and its price field alone becomes amount.
        assertEquals("30", card.get("amount"));
        assertEquals(Arrays.asList("1", "2"), card.stores);
    }

    @Test
    public void experienceCardIsSaved() {
        ExperienceFragment form = page(3, ExperienceFragment.class);
        form.inputName.setText("体验卡");
        form.selectStore.performClick();
        CardScreens.pickAllStores(activity);
        form.inputPrice.setText("9.9");
        form.trueTime.setText("7");
        form.description.setText("新客体验");
        form.saveCard.performClick();

        Cards.Card card = saved("体验卡");
        assertEquals(4, card.type);
        assertEquals("9.9", card.get("amount"));
        // The decimal price is kept as text, and the validity days are stored as lastday as for
        // the other types.
        assertEquals("7", card.get("lastday"));
    }

    @Test
    public void setMealCardTakesItemsAddedAndTickedInTheItemList() throws InterruptedException {
        // One item exists before the list opens, so the list starts with one row, and the item
        // added below makes two.
        Cards.Item wash = backend.server.cards.addItem(CardScreens.PHONE, "洗剪吹", "30");
        SetMealFragment form = page(4, SetMealFragment.class);
        form.inputName.setText("美发套餐");
        form.selectStore.performClick();
        CardScreens.pickAllStores(activity);

        form.selectItem.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Built from the intent the form recorded, so the item list sees the same extras and its
        // result can be routed back to the form.
        SetMealItemActivity items = Robolectric.buildActivity(SetMealItemActivity.class, started).setup().get();
        RecyclerView rows = items.findViewById(R.id.item_recycler);
        Loopers.idleMainUntil(() -> rows.getChildCount() == 1, 10_000);
        ((TextView) items.findViewById(R.id.item_name)).setText("染发");
        ((TextView) items.findViewById(R.id.item_price)).setText("25");
        Thread.sleep(510); // AppUtils.isFastClick lets one tap through per 500 ms
        items.findViewById(R.id.send_item).performClick();
        Loopers.idleMainUntil(() -> rows.getChildCount() == 2, 10_000);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // Tapping each row's name ticks it; both ticks are needed for the two-item result.
        rows.getChildAt(0).findViewById(R.id.item_name).performClick();
        rows.getChildAt(1).findViewById(R.id.item_name).performClick();
        // Idling lets the selection update the title-bar button before its text is checked.
        shadowOf(items.getMainLooper()).idle();
        TextView complete = items.findViewById(R.id.tvRightComplete);
        assertEquals("完成", complete.getText().toString());
        complete.performClick();
        // Robolectric does not deliver the result; receiveResult hands it to the host, and the
        // idle after it lets the form rebuild its list and total.
        shadowOf(activity).receiveResult(started, shadowOf(items).getResultCode(), shadowOf(items).getResultIntent());
        shadowOf(activity.getMainLooper()).idle();

        assertEquals("2条", form.selectItem.getText().toString());
        // 30 + 25 gives 55.0 from the selection alone.
        assertEquals("合计:55.0元", form.show_price.getText().toString());
        View washRow = row(form.itemRecycler, "洗剪吹");
        // One more wash makes 2 × 30 + 25 = 85, and after the count change the total is shown with
        // two decimals, unlike the 55.0 from selection.
        washRow.findViewById(R.id.item_add).performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertEquals("2", ((TextView) washRow.findViewById(R.id.item_count)).getText().toString());
        assertEquals("合计85.00元", form.show_price.getText().toString());

        form.inputPrice.setText("80");
        form.trueTime.setText("90");
        form.description.setText("剪染各一");
        form.saveCard.performClick();
        Cards.Card card = saved("美发套餐");
        assertEquals(5, card.type);
        assertEquals("80", card.get("amount"));
        Map<Integer, Integer> counts = new HashMap<>();
        counts.put(wash.xmid, 2);
        // The added item is second in the server's list and its id is read there because the
        // server assigned it; the stored map holds item id to count, wash 2 and the new item 1.
        counts.put(backend.server.cards.items.get(1).xmid, 1);
        assertEquals(counts, card.items);
        assertTrue(backend.server.cards.items.get(1).name.equals("染发"));
    }

    /**
     * Searches laid-out children only, so the row must be on screen; AssertionError if no name
     * matches.
     */
    static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.item_name)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }
}
