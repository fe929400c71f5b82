/*
 * Opens ShopDetailActivity on an open shop and edits it through its sub-screens, each built from a
 * parcel copy of the intent detail started. The edits cover opening hours with their wheels and
 * time pickers, tags, and a picture introduction. Each sub-screen's result is fed back to detail
 * with back(). Submitting then saves, and the tests read the stored shop on the backend. open()
 * must follow the click that started the sub-screen, and back() must run before detail's field is
 * checked.
 */
package com.garlevik.ui.activity.shop.shopDetail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import com.garlevik.Backend;
import com.garlevik.Loopers;
import com.garlevik.R;
import com.garlevik.server.Accounts;
import com.garlevik.server.Shops;
import com.garlevik.ui.activity.RunTimeActivity;
import com.garlevik.ui.activity.shop.GraphicTemplates.GraphicTemplatesActivity;
import com.garlevik.ui.activity.shop.Screens;
import com.garlevik.ui.activity.shop.shopDetail.lable.ChoselableActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShopDetailTest {
    @Rule
    public final Backend backend = new Backend();
    private Shops.Shop shop;
    private ShopDetailActivity detail;

    @Before
    public void openShop() {
        Accounts.Account me = backend.merchant("13900000401");
        // Camera and storage reads are granted before the activity is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // The shop is stored with name, address, category and phone, then opened, so detail loads
        // a complete open shop.
        shop = backend.server.shops.add(me, "name", "花间美甲", "address", "北京市北京市海淀区 中关村大街1号",
                "category", "美甲", "mdphone", "01088886666");
        backend.server.shops.open(shop);
        // One existing tag, so the tag picker starts with one chip before the test adds another.
        backend.server.shops.addTag(me, "停车位");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopDetailActivity.class)
                .putExtra("shopId", String.valueOf(shop.id));
        detail = Robolectric.buildActivity(ShopDetailActivity.class, intent).setup().get();
        // Detail fills its fields only after the backend answers; later steps need them loaded.
        Loopers.idleMainUntil(() -> detail.name.getText().toString().equals("花间美甲"), 10_000);
    }

    /** The sub-screen detail started, built from the intent it got, and the caller's start intent. */
    private <T extends Activity> T open(Class<T> type, Intent[] start) {
        // The one-element array acts as an out parameter, so the caller keeps the start intent for
        // back().
        start[0] = shadowOf(detail).getNextStartedActivity();
        return Robolectric.buildActivity(type, Screens.copy(start[0])).setup().get();
    }

    private void back(Activity sub, Intent start) {
        // Returns the sub-screen's result to detail against the intent that started it; copy needs
        // the sub-screen to have set a result intent.
        shadowOf(detail).receiveResult(start, shadowOf(sub).getResultCode(), Screens.copy(shadowOf(sub).getResultIntent()));
    }

    @Test
    public void hoursAndANewTagAreSavedWithTheShop() throws Exception {
        Intent[] start = new Intent[1];
        Screens.click(detail.shopBuyTime);
        RunTimeActivity hours = open(RunTimeActivity.class, start);
        Screens.click(hours.findViewById(R.id.day_layout));
        // The day wheels set to 2 and 6, confirmed with 确定, give the 周一至周五 text asserted below.
        Screens.wheels(Screens.dialogView()).get(0).setValue(2);
        Screens.wheels(Screens.dialogView()).get(1).setValue(6);
        Screens.withText(Screens.dialogView(), "确定").performClick();
        Screens.click(hours.findViewById(R.id.time_layout));
        // Start hour 9 and end 18:30 become "09: 00-18: 30" in the shop's hours line.
        ShadowDialog.getLatestDialog().<TimePicker>findViewById(R.id.timePic1).setHour(9);
        TimePicker end = ShadowDialog.getLatestDialog().findViewById(R.id.timePic2);
        end.setHour(18);
        end.setMinute(30);
        ShadowDialog.getLatestDialog().findViewById(R.id.auth_ok).performClick();
        Screens.click(hours.findViewById(R.id.tvRightComplete));
        back(hours, start[0]);
        assertEquals("周一至周五09: 00-18: 30", detail.shopBuyTime.getText().toString());

        Screens.click(detail.shopLableType);
        ChoselableActivity tags = open(ChoselableActivity.class, start);
        EditText newTag = tags.findViewById(R.id.editLable);
        newTag.setText("免费WiFi");
        newTag.onEditorAction(EditorInfo.IME_ACTION_DONE);
        TagFlowLayout flow = tags.findViewById(R.id.flowlayout);
        // Two chips means the new tag joined the existing one.
        Loopers.idleMainUntil(() -> flow.getChildCount() == 2, 10_000);
        Screens.click(tags.findViewById(R.id.relactiveRegistered));
        back(tags, start[0]);
        // Only the new tag is shown as chosen, and it is the only id saved: tags [2], with tag 2
        // named 免费WiFi.
        assertEquals("免费WiFi", detail.shopLableType.getText().toString());

        detail.shopDec.setText("二十年老店");
        Screens.click(detail.findViewById(R.id.sumbit));
        // Submitting saves and then finishes, so finishing marks that the backend has answered.
        Loopers.idleMainUntil(detail::isFinishing, 10_000);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, shop.hours.size());
        assertEquals("周一至周五", shop.hours.getJSONObject(0).getString("day"));
        assertEquals("09: 00-18: 30", shop.hours.getJSONObject(0).getString("time"));
        assertEquals("[2]", shop.tags.toString());
        assertEquals("免费WiFi", backend.server.shops.tag(2).name);
        assertEquals("二十年老店", shop.get("desc"));
    }

    @Test
    public void aPictureWithItsTextIsSavedAsTheIntroduction() throws Exception {
        Intent[] start = new Intent[1];
        Screens.click(detail.shopImgeIntro);
        GraphicTemplatesActivity templates = open(GraphicTemplatesActivity.class, start);
        RecyclerView list = templates.findViewById(R.id.listView);
        Screens.rows(list, 1);
        // Lets the fast-click gate lapse, since pickPhoto taps the slot with a plain click.
        Thread.sleep(520);
        Screens.pickPhoto(templates, Screens.row(list, 0).findViewById(R.id.ishopImage), "intro.jpg");
        // After the upload the list grows from 1 to 2 rows, and the photo is in row 0.
        Screens.rows(list, 2);
        Screens.row(list, 0).<TextView>findViewById(R.id.editDesc).setText("店内环境");
        Screens.click(templates.findViewById(R.id.relactiveRegistered));
        back(templates, start[0]);
        // One picture with text gives 已添加1图.
        assertEquals("已添加1图", detail.shopImgeIntro.getText().toString());

        Screens.click(detail.findViewById(R.id.sumbit));
        Loopers.idleMainUntil(detail::isFinishing, 10_000);
        assertEquals(1, shop.template.size());
        // The backend's first upload path is stored as the picture, with row 0's text as its desc.
        assertEquals("/uploads/1.jpg", shop.template.getJSONObject(0).getString("img"));
        assertEquals("店内环境", shop.template.getJSONObject(0).getString("desc"));
    }
}
