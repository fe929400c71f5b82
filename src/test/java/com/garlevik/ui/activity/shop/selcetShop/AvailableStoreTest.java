/*
 * Checks the store picker: it lists only a merchant's open shops, newest first, and returns the
 * ticked ones as a map under "sid" with result code 1005. It also checks that completing with none
 * ticked is refused. picker() seeds the backend, builds the activity and waits for the rows before
 * a test clicks.
 */
package com.garlevik.ui.activity.shop.selcetShop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;

import com.garlevik.Backend;
import com.garlevik.Loopers;
import com.garlevik.R;
import com.garlevik.server.Accounts;
import com.garlevik.server.Shops;

import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AvailableStoreTest {
    @Rule
    public final Backend backend = new Backend();

    private AvailableStoreActivity picker(int shops) {
        Accounts.Account me = backend.merchant("13900000101");
        for (int i = 1; i <= shops; i++) {
            backend.server.shops.open(backend.server.shops.add(me, "name", "门店" + i));
        }
        // One pending shop is added too; since the wait counts only the open shops, it must not
        // appear.
        backend.server.shops.add(me, "name", "待审门店");
        AvailableStoreActivity picker = Robolectric.buildActivity(AvailableStoreActivity.class).setup().get();
        // getChildCount counts attached row views, so all rows must fit on screen; this holds for
        // the few shops used here.
        Loopers.idleMainUntil(() -> picker.storeRecycler.getChildCount() == shops, 10_000);
        return picker;
    }

    @Test
    public void tickedStoresComeBackUnderSid() {
        AvailableStoreActivity picker = picker(3);
        CheckBox first = picker.storeRecycler.getChildAt(0).findViewById(R.id.select_store);
        // Row 0 shows 门店3: newest first, so row 0 has id 3 and row 2 has id 1.
        assertEquals("门店3", first.getText().toString());
        first.performClick();
        // Clicking the row itself, not its checkbox, ticks that store as well.
        picker.storeRecycler.getChildAt(2).performClick();
        // Runs posted work so both ticks are recorded before complete is clicked.
        shadowOf(picker.getMainLooper()).idle();
        picker.tvRightComplete.performClick();

        assertEquals(1005, shadowOf(picker).getResultCode());
        Map<String, String> sid = new HashMap<>();
        sid.put("1", "1");
        sid.put("3", "3");
        // Each ticked shop's id string is both key and value: rows with ids 3 and 1 give
        // {"1":"1","3":"3"}.
        assertEquals(sid, shadowOf(picker).getResultIntent().getSerializableExtra("sid"));
    }

    @Test
    public void nothingTickedIsRefused() {
        AvailableStoreActivity picker = picker(1);
        picker.tvRightComplete.performClick();
        assertEquals("请选择店铺后提交", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());
    }
}
