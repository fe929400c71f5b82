/*
 * Lets the user type feedback and send it to the server. The commit button sends only when the
 * trimmed text is non-empty. sendSuggest posts the text as a single "suggest" key-value pair
 * through NetRequestUtil, with the shared listener field as the callback. On success the reply is
 * parsed as HttpResultBean, and its info is shown as a toast when the code is not 200. context
 * holds the activity and is set in onCreate, before any click handler can run.
 */
package com.garlevik.ui.activity.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.garlevik.R;
import com.garlevik.base.BaseActivity;
import com.garlevik.base.NetRequestUtil;
import com.garlevik.base.ServerConfig;
import com.garlevik.entity.HttpResultBean;
import com.garlevik.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.KeyValue;

public class FeedbackActivity extends BaseActivity {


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
    /**
     * Set to the activity in onCreate. The toasts and the network request use it.
     */
    private Context context;

    @BindView(R.id.input_feed)
    EditText inputFeed;
    @BindView(R.id.commit_btn)
    Button commitBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        context=this;
        initView();
        listener();
    }

    private void initView() {
        tvCenterTitle.setText("意见反馈");
    }

    private void listener() {
        ivLiftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        commitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming means input made only of spaces counts as empty: "   " has length 0
                // after trim, so the user sees the prompt and nothing is sent.
                if (inputFeed.getText().toString().trim().length()>0){
                    sendSuggest();
                }else {
                    AppUtils.showToast(context,"请输入意见");
                }
            }
        });
    }


    /**
     * 上传意见
     */
    private void sendSuggest() {
        List<KeyValue> llValues = new ArrayList<KeyValue>();
        // The text is sent untrimmed, so leading and trailing spaces reach the server.
        llValues.add(new KeyValue("suggest", inputFeed.getText().toString()));

        // The request URL is the base address joined with the suggest path. The reply comes back
        // through the listener field.
        NetRequestUtil.httpRequest(context, ServerConfig.DEBUG_URL + ServerConfig.SUGGEST, llValues, listener);
    }

    /**
     * A field initializer, so it exists as soon as the activity is constructed, before any click
     * can call sendSuggest.
     */
    NetRequestUtil.OnAuthSuccessListener listener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String result) {
            HttpResultBean httpResultBean = JSON.parseObject(result, HttpResultBean.class);
            // Only a code other than 200 produces a toast. A 200 reply shows nothing, and the
            // screen stays open.
            if (httpResultBean.getCode() != 200) {
                AppUtils.showToast(context, httpResultBean.getInfo());
            }
        }

        @Override
        public void onFailure() {

        }


    };
}
