/*
 * Shows a group-message screen with a text input under a title bar. onCreate sets the layout
 * first, because binding searches the inflated views, and then sets up the controls. The title
 * text and a submit label are set, and the label is made visible. The back arrow is the only
 * control given a click handler here, and it closes the screen.
 */
package com.garlevik.ui.activity.member;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlevik.R;
import com.garlevik.base.BaseActivity;

public class SendMessageActivity extends BaseActivity {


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
    @BindView(R.id.input_message)
    EditText inputMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_message);
        ButterKnife.bind(this);
        listener();
    }

    /**
     * Must run after ButterKnife.bind, because every field it touches is null until binding fills
     * it.
     */
    private void listener() {
        tvCenterTitle.setText("群发消息");
        tvRightComplete.setText("提交");
        tvRightComplete.setVisibility(View.VISIBLE);
        ivLiftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
