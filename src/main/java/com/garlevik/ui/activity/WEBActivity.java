/*
 * Builds the title bar and a WebView in onCreate; no state is kept past it.
 */
package com.garlevik.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garlevik.R;
import com.garlevik.base.BaseActivity;
import com.garlevik.view.NewAppTitle;

/**
 * Shows the page named by the "url" extra (the link of the start ad).
 */
public class WEBActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        NewAppTitle apptitle = (NewAppTitle) findViewById(R.id.apptitle);
        apptitle.setAppTitle(getString(R.string.app_name));
        // The left title button closes the screen.
        apptitle.setOnLeftButtonClickListener(new NewAppTitle.OnLeftButtonClickListener() {
            @Override
            public void onLeftButtonClick(View v) {
                finish();
            }
        });
        WebView wv = (WebView) findViewById(R.id.wv);
        // JavaScript is enabled for the loaded page.
        wv.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links loading inside this WebView instead of
        // handing them to a browser.
        wv.setWebViewClient(new WebViewClient());
        wv.loadUrl(getIntent().getStringExtra("url"));
    }
}
