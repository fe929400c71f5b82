/*
 * Drives the merchant wallet screens under Robolectric against the Backend rule, whose server-side
 * Wallet the tests both seed and inspect. Each test starts from the merchant set up in merchant(),
 * shapes the purse (auth state, pay password, card, balance) directly, then builds activities and
 * clicks through them. The helpers next and waitForText idle the main looper until a started
 * intent or a text appears, so asynchronous replies land before any assertion. gate clicks the
 * withdraw button and checks which screen the current purse state routes to, and results are
 * checked both on screen and in the purse.
 */
package com.garlevik.ui.activity.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.garlevik.Backend;
import com.garlevik.Loopers;
import com.garlevik.R;
import com.garlevik.server.Wallet;
import com.garlevik.util.Preferences;

import java.io.File;
import java.nio.file.Files;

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
public class WalletTest {
    /**
     * Every purse lookup and setBalance call keys on this phone.
     */
    static final String PHONE = "13900000051";

    @Rule
    public final Backend backend = new Backend();

    Wallet wallet;

    @Before
    public void merchant() {
        // Runs before every test, so each one starts with this merchant in place; wallet is taken
        // from the same server the rule serves.
        backend.merchant(PHONE);
        wallet = backend.server.wallet;
    }

    /** A verified merchant with card 6222000011112222 at 测试银行 and pay password 123456. */
    void ready(String balance) {
        // Approved auth, a pay password and a filled card together are what let gate reach
        // WithdrawCashActivity; the balance is set last, as a decimal string such as "100".
        Wallet.Purse purse = wallet.purse(PHONE);
        purse.auth = Wallet.Auth.APPROVED;
        purse.payPassword = "123456";
        purse.card.put("id", "1");
        purse.card.put("bank", "张三");
        purse.card.put("account", "6222000011112222");
        purse.card.put("bankname", "测试银行");
        wallet.setBalance(PHONE, balance);
    }

    /**
     * Idles for at most 10 000 ms until a start is recorded, then pops it, so a second call waits
     * for the next start instead of returning the same intent.
     */
    static Intent next(Activity activity) {
        Loopers.idleMainUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 10_000);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Matches with contains, so extra text around the value still passes.
     */
    static void waitForText(TextView view, String text) {
        Loopers.idleMainUntil(() -> view.getText().toString().contains(text), 10_000);
    }

    /**
     * Needs a fresh click on each call because next consumes the intent; the same home is reused
     * and is expected to route by the purse state at the moment of the click.
     */
    static Intent gate(WalletActivity home, Class<?> expected) {
        home.withdrawCash.performClick();
        Intent intent = next(home);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void walletShowsBalanceAndGateRoutesByState() {
        // Set before the activity is built, so the first load already sees it; 88.5 must come back
        // with two decimals, 88.50.
        wallet.setBalance(PHONE, "88.5");
        WalletActivity home = Robolectric.buildActivity(WalletActivity.class).setup().get();
        waitForText(home.balance, "88.50");

        // A new merchant has no real-name request yet, so the gate sends it to the form.
        gate(home, RealnameAuthActivity.class);
        wallet.purse(PHONE).auth = Wallet.Auth.PENDING;
        // Pending review routes to the message page with status 502 in the intent; a refused
        // review gives 501.
        assertEquals(502, gate(home, RealnameMessageActivity.class).getIntExtra("status", 0));
        wallet.review(PHONE, false, "证件模糊");
        assertEquals(501, gate(home, RealnameMessageActivity.class).getIntExtra("status", 0));
        wallet.purse(PHONE).auth = Wallet.Auth.APPROVED;
        // Approved but with no pay password, so that screen comes before withdrawal.
        gate(home, SetPayPasswordActivity.class);
        ready("88.5");
        Intent withdraw = gate(home, WithdrawCashActivity.class);
        WithdrawCashActivity cash = Robolectric.buildActivity(WithdrawCashActivity.class, withdraw).setup().get();
        // The bank row joins the bank name with the last four digits of the account:
        // 6222000011112222 gives 2222.
        assertEquals("测试银行(2222)", cash.bankNo.getText().toString());
    }

    @Test
    public void setPayPasswordTwiceSavesIt() {
        SetPayPasswordActivity set = Robolectric.buildActivity(SetPayPasswordActivity.class).setup().get();
        // Six digits alone, with no click, move the screen to its confirmation step.
        set.password.setText("246810");
        assertEquals(View.VISIBLE, set.passwordTwo.getVisibility());
        assertEquals("请再次输入支付密码", set.setpwdTilte.getText().toString());
        set.passwordTwo.setText("246810");
        // Waiting for the finish lets the save reach the server before the purse is read.
        Loopers.idleMainUntil(set::isFinishing, 10_000);
        assertEquals("246810", wallet.purse(PHONE).payPassword);
    }

    File photo(String name) throws Exception {
        File file = File.createTempFile(name, ".png");
        // Four bytes that start like a PNG; the upload only has to succeed, so no decodable image
        // is needed.
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        return file;
    }

    void pickPhoto(RealnameAuthActivity form, View slot, File file) {
        // Cleared first so the wait below cannot match the success toast of the previous photo.
        ShadowToast.reset();
        slot.performClick();
        form.mSelectPicturePopupWindow.getContentView().findViewById(R.id.pop_pick_photo).performClick();
        Intent pick = next(form);
        // Answers the picker with RESULT_OK and the file's URI, as a gallery would, which starts
        // the upload.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Loopers.idleMainUntil(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()), 10_000);
    }

    @Test
    public void realNameRequestThenStatusPagesAndReapply() throws Exception {
        // Granted before the form is built, so the pick does not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        RealnameAuthActivity form = Robolectric.buildActivity(RealnameAuthActivity.class).setup().get();
        form.uName.setText("张三");
        form.uId.setText("110101199001011234");
        form.mName.setText("张三");
        form.bankNo.setText("6222000011113333");
        form.bankName.setText("测试银行");
        pickPhoto(form, form.uidPicZ, photo("front"));
        pickPhoto(form, form.uidPicF, photo("back"));
        pickPhoto(form, form.uidPicC, photo("per"));
        form.commit.performClick();
        Loopers.idleMainUntil(form::isFinishing, 10_000);
        Wallet.Purse purse = wallet.purse(PHONE);
        // Submitting leaves the purse pending, stores the identity number under "identify" and
        // replaces the card account with the one typed.
        assertEquals(Wallet.Auth.PENDING, purse.auth);
        assertEquals("110101199001011234", purse.identity.get("identify"));
        assertEquals("6222000011113333", purse.card.get("account"));
        for (String photo : new String[]{"front", "back", "per"}) {
            assertNotNull(backend.server.file(purse.identity.get(photo)));
        }

        WalletActivity home = Robolectric.buildActivity(WalletActivity.class).setup().get();
        RealnameMessageActivity pending = Robolectric.buildActivity(RealnameMessageActivity.class,
                gate(home, RealnameMessageActivity.class)).setup().get();
        assertEquals("实名认证审核中，请耐心等待", pending.messageTag.getText().toString());
        // While pending the reapply button stays hidden; after a refusal the reason shows and the
        // button leads back to the form.
        assertEquals(View.GONE, pending.reauth.getVisibility());

        wallet.review(PHONE, false, "身份证照片不清晰");
        RealnameMessageActivity refused = Robolectric.buildActivity(RealnameMessageActivity.class,
                gate(home, RealnameMessageActivity.class)).setup().get();
        assertTrue(refused.messageTag.getText().toString().contains("身份证照片不清晰"));
        refused.reauth.performClick();
        assertEquals(RealnameAuthActivity.class.getName(), next(refused).getComponent().getClassName());
    }

    @Test
    public void withdrawWithPayPasswordLowersTheBalance() {
        ready("100");
        WalletActivity home = Robolectric.buildActivity(WalletActivity.class).setup().get();
        WithdrawCashActivity cash = Robolectric.buildActivity(WithdrawCashActivity.class,
                gate(home, WithdrawCashActivity.class)).setup().get();
        waitForText(cash.walletBalance, "100.00");
        // Tapping the balance copies the whole balance into the amount field.
        cash.walletBalance.performClick();
        assertEquals("100.00", cash.inputMeoney.getText().toString());
        cash.inputMeoney.setText("30");
        cash.tixian.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView password = dialog.findViewById(R.id.password);

        // Six characters submit without a click; a wrong password leaves the balance at 100.00.
        password.setText("000000");
        Loopers.idleMainUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()), 10_000);
        assertEquals("100.00", wallet.purse(PHONE).balance.toPlainString());

        password.setText("123456");
        // The right password closes the dialog and reloads the balance: 100 − 30 = 70.00, on
        // screen and in the purse.
        waitForText(cash.walletBalance, "70.00");
        assertFalse(dialog.isShowing());
        assertEquals("70.00", wallet.purse(PHONE).balance.toPlainString());
        // The tap now copies 70.00, so the value it uses was refreshed as well.
        cash.walletBalance.performClick();
        assertEquals("70.00", cash.inputMeoney.getText().toString());
    }

    @Test
    public void bankCardShowsLastFourAndEdits() {
        ready("0");
        BankActivity bank = Robolectric.buildActivity(BankActivity.class).setup().get();
        waitForText(bank.bankNo, "2222");
        // Only the last four digits show; the rest are masked in groups of four.
        assertEquals("**** **** **** 2222", bank.bankNo.getText().toString());
        bank.changBank.performClick();
        EditBankActivity edit = Robolectric.buildActivity(EditBankActivity.class, next(bank)).setup().get();
        waitForText(edit.inputBno, "6222000011112222");
        edit.inputBno.setText("6217000099998888");
        edit.inputBank.setText("另一银行");
        edit.tvRightComplete.performClick();
        Loopers.idleMainUntil(edit::isFinishing, 10_000);
        assertEquals("6217000099998888", wallet.purse(PHONE).card.get("account"));
        assertEquals("另一银行", wallet.purse(PHONE).card.get("bankname"));
    }

    @Test
    public void dealDetailListsTheRecords() {
        ready("0");
        // A credit of 200, then a withdrawal of 50 posted straight to the server with the stored
        // token and ready's pay password, give two records.
        wallet.credit(PHONE, "订单收入", "200");
        assertEquals(200, backend.post("Balance/savewithdraw", "amount", "50", "paypassword", "123456",
                "token", new Preferences(RuntimeEnvironment.getApplication()).getStringConfig("token", "")).getIntValue("code"));
        DealDetailActivity deal = Robolectric.buildActivity(DealDetailActivity.class).setup().get();
        Loopers.idleMainUntil(() -> deal.dealRecycler.getAdapter().getItemCount() == 2, 10_000);
        // Lays the list out at 480 by 800 so item views exist; findViewByPosition returns only
        // views that were laid out.
        deal.dealRecycler.measure(0, 0);
        deal.dealRecycler.layout(0, 0, 480, 800);
        View first = deal.dealRecycler.getLayoutManager().findViewByPosition(0);
        // Position 0 holds the later record, the withdrawal; outgoing amounts carry a minus sign
        // and two decimals.
        assertEquals("提现", ((TextView) first.findViewById(R.id.deal_title)).getText().toString());
        assertEquals("-50.00", ((TextView) first.findViewById(R.id.deal_amount)).getText().toString());
    }
}
