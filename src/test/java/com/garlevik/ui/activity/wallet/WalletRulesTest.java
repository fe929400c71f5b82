/*
 * Checks the wallet screens' input rules against a test backend. Mismatched pay password entries
 * are caught while typing and again on confirm, and nothing is stored. The real-name and bank
 * forms name their first missing field, and a withdrawal without an amount is refused before any
 * dialog opens. The @Before step creates the merchant and keeps the backend's wallet for the
 * checks.
 */
package com.garlevik.ui.activity.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import com.garlevik.Backend;
import com.garlevik.entity.HttpResultBean;
import com.garlevik.server.Wallet;


import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WalletRulesTest {
    static final String PHONE = "13900000052";

    @Rule
    public final Backend backend = new Backend();

    Wallet wallet;

    @Before
    public void merchant() {
        backend.merchant(PHONE);
        wallet = backend.server.wallet;
    }

    @Test
    public void payPasswordEntriesMustMatch() {
        SetPayPasswordActivity set = Robolectric.buildActivity(SetPayPasswordActivity.class).setup().get();
        set.password.setText("111111");
        set.passwordTwo.setText("222222");
        // Typing the second entry alone raises the mismatch toast, before any button is pressed.
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, set.password.getVisibility());
        assertEquals("设置支付密码", set.setpwdTilte.getText().toString());
        // Clears the toast so the next check sees only the one the confirm button raises.
        ShadowToast.reset();
        set.okPayPwd.performClick();
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        // Runs any posted work before checking that no pay password was stored.
        ShadowLooper.idleMainLooper();
        assertNull(wallet.purse(PHONE).payPassword);
    }

    @Test
    public void formsToastTheFirstMissingField() {
        RealnameAuthActivity form = Robolectric.buildActivity(RealnameAuthActivity.class).setup().get();
        form.commit.performClick();
        // An empty form stops at the real name first.
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        form.uName.setText("张三");
        form.uId.setText("110101199001011234");
        form.mName.setText("张三");
        form.bankNo.setText("6222000011113333");
        form.bankName.setText("测试银行");
        form.commit.performClick();
        // With every text field filled, the next missing item is the ID card front photo.
        assertEquals("请上传身份证正面", ShadowToast.getTextOfLatestToast());

        EditBankActivity edit = Robolectric.buildActivity(EditBankActivity.class).setup().get();
        edit.inputBname.setText("张三");
        edit.tvRightComplete.performClick();
        // Only the account name is filled, so the bank branch is the first field missing.
        assertEquals("请输入开户行", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withdrawalNeedsAnAmount() {
        HttpResultBean.ReturninfoBean card = new HttpResultBean.ReturninfoBean();
        card.setAccount("6222000011112222");
        card.setBankname("测试银行");
        card.setBalance("20.00");
        WithdrawCashActivity cash = Robolectric.buildActivity(WithdrawCashActivity.class,
                new Intent().putExtra("bankInfo", card)).setup().get();
        // The card has a balance of 20.00 but no amount is typed.
        cash.tixian.performClick();
        assertEquals("金额不能为空", ShadowToast.getTextOfLatestToast());
        // No dialog opens, so the refusal comes before any confirmation or progress dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
