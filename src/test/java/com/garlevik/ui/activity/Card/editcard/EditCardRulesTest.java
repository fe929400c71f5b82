/*
 * Checks the card editors' refusals and the store picker's cancel path against cards placed
 * directly on the local MerchantServer. card() adds an awaiting card of a type, with description,
 * rule and stores 1 and 2 set. The tests open it through EditCardTest.open, tap save, and check
 * that the stored card kept its values.
 */
package com.garlevik.ui.activity.Card.editcard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.garlevik.Backend;
import com.garlevik.Loopers;
import com.garlevik.R;
import com.garlevik.server.Cards;
import com.garlevik.ui.activity.Card.CardScreens;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditCardRulesTest {
    @Rule
    public final Backend backend = new Backend();

    private Cards.Card card(int type) {
        // Status 0 with the given type; fields and stores are set on the stored object after
        // adding, so the editor loads them from the server.
        Cards.Card card = backend.server.cards.add(CardScreens.PHONE, type, 0, "卡" + type, "90", "365");
        card.fields.put("desc", "说明");
        card.fields.put("rule", "5");
        card.stores = Arrays.asList("1", "2");
        return card;
    }

    /** The store picker closed with its title-bar back icon: no result, the card keeps its stores. */
    private void pickerClosed(Activity edit) {
        edit.findViewById(R.id.select_store).performClick();
        // Delivers a cancelled result with no intent, then saves and waits up to 10 s for the
        // editor to finish.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        edit.findViewById(R.id.save_card).performClick();
        Loopers.idleMainUntil(edit::isFinishing, 10_000);
    }

    @Test
    public void closingTheStorePickerKeepsTheStores() {
        CardScreens.merchant(backend, 2);
        Cards.Card count = card(2), limited = card(3);
        pickerClosed(EditCardTest.open(EditChuzhiJiciActivity.class, count));
        pickerClosed(EditCardTest.open(EditXianshiTiyanActivity.class, limited));
        assertEquals(Arrays.asList("1", "2"), count.stores);
        assertEquals(Arrays.asList("1", "2"), limited.stores);
    }

    @Test
    public void editorRefusesAnEmptyPrice() {
        CardScreens.merchant(backend, 2);
        Cards.Card card = card(3);
        EditXianshiTiyanActivity edit = EditCardTest.open(EditXianshiTiyanActivity.class, card);
        ((TextView) edit.findViewById(R.id.input_price)).setText(" ");
        edit.saveCard.performClick();
        assertEquals("卡片售价不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals("90", card.get("amount"));
    }

    @Test
    public void onlyAnAwaitingCardCanBeSaved() {
        CardScreens.merchant(backend, 2);
        Cards.Card card = card(4);
        EditXianshiTiyanActivity edit = EditCardTest.open(EditXianshiTiyanActivity.class, card);
        // Changed on the server after the editor opened, while the screen still shows an awaiting
        // card; the refusal toast arrives only after the looper runs, hence the wait.
        card.status = 1;
        edit.saveCard.performClick();
        Loopers.idleMainUntil(() -> "只能修改待上架的会员卡".equals(ShadowToast.getTextOfLatestToast()), 10_000);
        assertEquals("90", card.get("amount"));
    }
}
