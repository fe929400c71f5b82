/*
 * Robolectric tests for the card editor screens, run against the in-process Backend. Each test
 * seeds a card in backend.server.cards and opens the matching editor with the extras the card list
 * passes. It waits until the loaded values reach the name field and checks the shown fields. It
 * then edits some fields, clicks save, waits for the activity to finish and reads the stored
 * values back from the server model. The set-meal test also drives the item chooser screen and
 * hands its result back to the editor itself.
 */
package com.garlevik.ui.activity.Card.editcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garlevik.Backend;
import com.garlevik.Loopers;
import com.garlevik.R;
import com.garlevik.server.Cards;
import com.garlevik.ui.activity.Card.CardScreens;
import com.garlevik.ui.activity.Card.SetMealItemChoseActivity;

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
public class EditCardTest {
    @Rule
    public final Backend backend = new Backend();

    @Before
    public void setUp() {
        // Runs before every test on that test's fresh Backend rule, so each card() call adds to
        // the merchant state CardScreens.merchant has built.
        CardScreens.merchant(backend, 2);
    }

    /**
     * Adds a card for CardScreens.PHONE with the fixed values "90" and "365", which the editors
     * later show in input_price and true_time. It then copies fields as key/value pairs, so fields
     * must have an even length or fields[i + 1] throws. For example, ("price", "100", "rule",
     * "9.5") puts price=100 and rule=9.5. Every card also gets a desc and stores 1 and 2, which is
     * why the editors show "2家" for the store selector.
     */
    private Cards.Card card(int type, String name, String... fields) {
        Cards.Card card = backend.server.cards.add(CardScreens.PHONE, type, 0, name, "90", "365");
        for (int i = 0; i < fields.length; i += 2) {
            card.fields.put(fields[i], fields[i + 1]);
        }
        card.fields.put("desc", "说明");
        card.stores = Arrays.asList("1", "2");
        return card;
    }

    /** The editor as CardAllFramger starts it, once the card's values have loaded. */
    static <T extends Activity> T open(Class<T> editor, Cards.Card card) {
        // The editor loads the card using only these two extras, cid and ctype.
        Intent intent = new Intent().putExtra("cid", card.id).putExtra("ctype", card.type);
        T activity = Robolectric.buildActivity(editor, intent).setup().get();
        TextView input = activity.findViewById(R.id.input_name);
        // setup() returns before the asynchronous load completes. A non-empty name field is the
        // sign that all loaded values are in place, and the wait gives up after 10 seconds.
        Loopers.idleMainUntil(() -> input.getText().length() > 0, 10_000);
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void storedValueCardShowsItsValuesAndSavesTheChanges() {
        // Type 1 card: input_money shows the card's price field and input_price shows the "90"
        // given at creation. On save, amount takes the new input_price and rule takes the
        // discount. price stays "100" because input_money was left unchanged.
        Cards.Card card = card(1, "储值100", "price", "100", "rule", "9.5");
        EditChuzhiJiciActivity edit = open(EditChuzhiJiciActivity.class, card);
        assertEquals("2家", text(edit, R.id.select_store));
        assertEquals("100", text(edit, R.id.input_money));
        assertEquals("90", text(edit, R.id.input_price));
        assertEquals("9.5", text(edit, R.id.input_discount));
        assertEquals("365", text(edit, R.id.true_time));

        edit.inputPrice.setText("80");
        edit.inputDiscount.setText("8.8");
        edit.saveCard.performClick();
        // Saving is asynchronous and the editor finishes only after the server replies, so reading
        // the card any earlier would still give the old values.
        Loopers.idleMainUntil(edit::isFinishing, 10_000);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("80", card.get("amount"));
        assertEquals("8.8", card.get("rule"));
        assertEquals("100", card.get("price"));
        // The editor sends the store list back unchanged when the user does not touch it.
        assertEquals(Arrays.asList("1", "2"), card.stores);
    }

    @Test
    public void countCardEditKeepsTheCountInRule() {
        // Type 2 card: input_money shows the count taken from rule, and the discount row is
        // hidden.
        Cards.Card card = card(2, "洗车10次", "rule", "10");
        EditChuzhiJiciActivity edit = open(EditChuzhiJiciActivity.class, card);
        assertEquals("卡片次数", text(edit, R.id.card_amount));
        assertEquals("10", text(edit, R.id.input_money));
        assertEquals(View.GONE, edit.descountLayout.getVisibility());

        edit.inputMoney.setText("12");
        edit.saveCard.performClick();
        Loopers.idleMainUntil(edit::isFinishing, 10_000);
        // The new count is written back into rule. No price key is written, because card() set
        // none and get returns null for it.
        assertEquals("12", card.get("rule"));
        assertEquals(null, card.get("price"));
    }

    @Test
    public void experienceCardEditSavesThePriceEntered() {
        // Type 4 uses EditXianshiTiyanActivity. Saving writes the price to amount and trueTime to
        // lastday, and leaves the type at 4.
        Cards.Card card = card(4, "体验卡");
        EditXianshiTiyanActivity edit = open(EditXianshiTiyanActivity.class, card);
        assertEquals("90", text(edit, R.id.input_price));

        edit.inputPrice.setText("12");
        edit.trueTime.setText("7");
        edit.saveCard.performClick();
        Loopers.idleMainUntil(edit::isFinishing, 10_000);
        assertEquals("12", card.get("amount"));
        assertEquals("7", card.get("lastday"));
        assertEquals(4, card.type);
    }

    @Test
    public void setMealCardRechoiceKeepsTheCountsOfItemsItHad() {
        Cards cards = backend.server.cards;
        // Items are priced 30, 25 and 40. The card holds wash ×2 and dye ×1, so the editor shows
        // two entries and a total of 2×30 + 1×25 = 85.0.
        Cards.Item wash = cards.addItem(CardScreens.PHONE, "洗剪吹", "30");
        Cards.Item dye = cards.addItem(CardScreens.PHONE, "染发", "25");
        Cards.Item care = cards.addItem(CardScreens.PHONE, "护理", "40");
        Cards.Card card = card(5, "美发套餐");
        card.items.put(wash.xmid, 2);
        card.items.put(dye.xmid, 1);
        EditTaoCanKaActivity edit = open(EditTaoCanKaActivity.class, card);
        assertEquals("2条", text(edit, R.id.select_item));
        assertEquals("合计:85.0元", text(edit, R.id.show_price));

        // Robolectric only records started activities, so the test builds the chooser from the
        // recorded intent itself.
        edit.selectItem.performClick();
        Intent started = shadowOf(edit).getNextStartedActivity();
        SetMealItemChoseActivity chose = Robolectric.buildActivity(SetMealItemChoseActivity.class, started).setup().get();
        RecyclerView rows = chose.findViewById(R.id.item_recycler);
        Loopers.idleMainUntil(() -> rows.getChildCount() == 3, 10_000);
        // Row 0 starts checked because wash is already on the card. Clicking row 1 drops dye and
        // clicking row 2 adds care.
        assertEquals(true, ((android.widget.CheckBox) rows.getChildAt(0).findViewById(R.id.item_name)).isChecked());
        rows.getChildAt(1).findViewById(R.id.item_name).performClick();
        rows.getChildAt(2).findViewById(R.id.item_name).performClick();
        chose.findViewById(R.id.tvRightComplete).performClick();
        // Handing the chooser's result code and intent to the editor runs its result handling, as
        // the system would on return.
        shadowOf(edit).receiveResult(started, shadowOf(chose).getResultCode(), shadowOf(chose).getResultIntent());

        // Wash keeps its count of 2 (60) and care joins at 1 (40), giving 100.0. This shows that a
        // rechoice does not reset the counts of items already held.
        assertEquals("合计:100.0元", text(edit, R.id.show_price));
        edit.saveCard.performClick();
        Loopers.idleMainUntil(edit::isFinishing, 10_000);
        Map<Integer, Integer> counts = new HashMap<>();
        counts.put(wash.xmid, 2);
        counts.put(care.xmid, 1);
        // The saved map must be exactly {wash: 2, care: 1}.
        assertEquals(counts, card.items);
        assertFalse(card.items.containsKey(dye.xmid));
    }
}
