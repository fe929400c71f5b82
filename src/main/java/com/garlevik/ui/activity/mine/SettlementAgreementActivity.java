/*
 * Shows an agreement page in a WebView, loaded from the server base address plus a fixed protocol
 * path. onCreate sets the layout, binds the views, sets the title, starts loading the page, and
 * makes the left go-back container close the screen.
 */
package com.garlevik.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlevik.R;
import com.garlevik.base.BaseActivity;
import com.garlevik.base.ServerConfig;

public class SettlementAgreementActivity extends BaseActivity {


    @BindView(R.id.ivLiftBack)
    ImageView ivLiftBack;
    @BindView(R.id.llLeftGoBack)
    LinearLayout llLeftGoBack;
    @BindView(R.id.tvCenterTitle)
    TextView tvCenterTitle;
    @BindView(R.id.ivRightComplete)
    ImageView ivRightComplete;
    @BindView(R.id.tvRightComplete)
    TextView tvRightComplete;
    @BindView(R.id.tvRightCancel)
    TextView tvRightCancel;
    @BindView(R.id.llRight)
    LinearLayout llRight;
    @BindView(R.id.wv)
    WebView wv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlement_agreement);
        ButterKnife.bind(this);

        tvCenterTitle.setText("入驻协议");
        // The load is started only after binding, because wv is null until ButterKnife.bind has
        // run.
        wv.loadUrl(ServerConfig.DEBUG_URL + "Protocol/getpro");

        // The close handler is attached to the llLeftGoBack container, unlike the other screens
        // here, which attach it to ivLiftBack.
        llLeftGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
