package com.garlevik.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garlevik.R;
import com.garlevik.base.BaseActivity;
import com.garlevik.base.ServerConfig;
import com.garlevik.view.NewAppTitle;

/**
 * The entry agreement that registration asks the merchant to accept.
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        NewAppTitle apptitle = (NewAppTitle) findViewById(R.id.apptitle);
        apptitle.setAppTitle("入驻协议");
        apptitle.setOnLeftButtonClickListener(new NewAppTitle.OnLeftButtonClickListener() {
            @Override
            public void onLeftButtonClick(View v) {
                finish();
            }
        });
        WebView wv = (WebView) findViewById(R.id.wv);
        wv.setWebViewClient(new WebViewClient());
        wv.loadUrl(ServerConfig.DEBUG_URL + "Protocol/getpro");
    }
}
