/*
 * Shows the result of a real-name check, read from the "status" and "info" intent extras. Status
 * 501 shows the info text with the not-passed icon and a button that opens RealnameAuthActivity
 * again. Status 502 shows the info text with the under-review icon and hides the button. Any other
 * status leaves the layout as inflated.
 */
package com.garlevik.ui.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlevik.R;
import com.garlevik.base.BaseActivity;

public class RealnameMessageActivity extends BaseActivity {

    @BindView(R.id.left_return)
    ImageView leftReturn;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.message_tag)
    TextView messageTag;
    @BindView(R.id.wiat_message)
    TextView wiatMessage;
    @BindView(R.id.reauth)
    Button reauth;

    private int authStatus;
    private String info;

    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_realname_message);
        ButterKnife.bind(this);

        context = this;
        // A missing extra defaults to 0, which matches neither branch in initView.
        authStatus = getIntent().getIntExtra("status", 0);
        info = getIntent().getStringExtra("info");
        initView();
        listener();
    }

    private void listener() {

    }

    private void initView() {
        if(authStatus == 501){
            messageTag.setText(info);
            reauth.setVisibility(View.VISIBLE);
            icon.setImageDrawable(getResources().getDrawable(R.drawable.weitongguo));
            reauth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts a new auth screen without finishing this one, so pressing back
                    // returns here.
                    startActivity(new Intent(context, RealnameAuthActivity.class));
                }
            });
        }else if(authStatus == 502){
            messageTag.setText(info);
            reauth.setVisibility(View.GONE);
            icon.setImageDrawable(getResources().getDrawable(R.drawable.shenhezhong));
        }
    }
}
