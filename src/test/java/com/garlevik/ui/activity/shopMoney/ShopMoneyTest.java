/*
 * Lists a merchant's shops, one open and one rejected, in ShopMoneyListActivity. Tapping the open
 * shop shows a dialog with its name, its status and a code image. A long press on the image and
 * the first menu item save it to external storage. The test checks the dialog's text, the save
 * toast and that exactly one non-empty file was written.
 */
package com.garlevik.ui.activity.shopMoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlevik.Backend;
import com.garlevik.Loopers;
import com.garlevik.R;
import com.garlevik.server.Accounts;
import com.garlevik.server.Shops;
import com.garlevik.ui.activity.shop.Screens;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShopMoneyTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void anOpenShopsCodeIsShownAndSaved() {
        Accounts.Account me = backend.merchant("13900000501");
        // Writing to external storage is granted so the save can succeed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Shops.Shop open = backend.server.shops.add(me, "name", "花间美甲", "address", "示例路1号");
        backend.server.shops.open(open);
        // The rejected shop is still listed, which makes the two rows waited for next.
        backend.server.shops.reject(backend.server.shops.add(me, "name", "驳回店"), "资料不全");
        ShopMoneyListActivity list = Robolectric.buildActivity(ShopMoneyListActivity.class).setup().get();
        Screens.rows(list.listview, 2);

        // Row 1 is the open shop, added first, since newer shops come first.
        Screens.row(list.listview, 1).performClick();
        Loopers.idleMainUntil(() -> ShadowDialog.getLatestDialog() != null, 10_000);
        Dialog code = ShadowDialog.getLatestDialog();
        assertEquals("花间美甲", code.<TextView>findViewById(R.id.shopName).getText().toString());
        assertEquals("营业中", code.<TextView>findViewById(R.id.shopType).getText().toString());

        ImageView erweima = code.findViewById(R.id.erweima);
        // Repeats the long press and the first menu item until the save toast appears, since the
        // code image may not be ready on the first tries.
        Loopers.idleMainUntil(() -> {
            erweima.performLongClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
            return "保存成功".equals(ShadowToast.getTextOfLatestToast());
        }, 10_000);
        // The image must land as one non-empty file under "sxl" in external storage.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "sxl").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }
}
