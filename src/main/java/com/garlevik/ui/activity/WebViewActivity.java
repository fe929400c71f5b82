package com.garlevik.ui.activity;

import com.garlevik.ui.activity.mine.SettlementAgreementActivity;

/**
 * The entry agreement that registration asks the merchant to accept: the same page as the "mine"
 * tab's agreement screen.
 */
public class WebViewActivity extends SettlementAgreementActivity {
}
