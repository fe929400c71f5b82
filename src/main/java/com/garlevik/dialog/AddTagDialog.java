/*
 * Shows a dialog where the user types a store tag and posts it to the save-tag path. On a success
 * reply it builds a tag object from the returned id and name, hands it to the owning
 * StoreIntroduceActivity and closes. The confirm button works only after a yes listener has been
 * set. The reply is parsed with fastjson into StoreTagBean, and its code is compared with
 * Constant.SUCCESS_CODE.
 */
package com.garlevik.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.garlevik.R;
import com.garlevik.base.Constant;
import com.garlevik.base.NetRequestUtil;
import com.garlevik.base.ServerConfig;
import com.garlevik.entity.StoreDetailInfo;
import com.garlevik.entity.StoreTagBean;
import com.garlevik.ui.activity.StoreIntroduceActivity;
import com.garlevik.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.KeyValue;

public class AddTagDialog extends Dialog {
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    private Context context;
    private TextView queding;
    private TextView cancel;
    private EditText inputTag;

    public void setNoOnclickListener(onNoOnclickListener noOnclickListener) {
        this.noOnclickListener = noOnclickListener;
    }

    public void setYesOnclickListener(onYesOnclickListener yesOnclickListener) {
        this.yesOnclickListener = yesOnclickListener;
    }

    /**
     * The context is kept because the reply handler casts it to StoreIntroduceActivity, so the
     * dialog must be created from that activity.
     */
    public AddTagDialog(Context context, String str) {
        super(context, R.style.hbDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.add_tag_dialog);
        // Only outside touches are turned off; the back key can still cancel the dialog.
        this.setCanceledOnTouchOutside(false);

        // initView must come first, since the click handlers attached in initEvent use the view
        // fields it fills.
        initView();
        initData();
        initEvent();

    }

    private void initEvent() {
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens on confirm unless a yes listener is set. The listener is told
                // first; then input that is blank after trimming shows a prompt and stops, and any
                // other input is sent.
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                    if (TextUtils.isEmpty(inputTag.getText().toString().trim())){
                        AppUtils.showToast(context,"请输入标签");
                        return;
                    }
                    saveTag();
                }

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses only when a no listener is set; without one the cancel button does
                // nothing.
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                    dismiss();
                }

            }
        });
    }

    private void saveTag() {
        List<KeyValue> keyValues = new ArrayList<>();
        // The tag is sent untrimmed even though the blank check trims it; httpRequest adds the
        // token to this list.
        keyValues.add(new KeyValue("tagname",inputTag.getText().toString()));
        NetRequestUtil.httpRequest(context, ServerConfig.DEBUG_URL + ServerConfig.STORE_SAVETAG, keyValues, listener);
    }

    /**
     * Success needs code 200 and a returned id that parses as an integer; the tag then goes to the
     * activity's roloadTag and the dialog closes. Any other code shows the server's info text and
     * leaves the dialog open for another try. A network failure does nothing, so the dialog also
     * stays open.
     */
    NetRequestUtil.OnAuthSuccessListener listener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String result) {
            StoreTagBean s_bean = JSON.parseObject(result, StoreTagBean.class);
            if (s_bean.getCode() == Constant.SUCCESS_CODE) {
                StoreDetailInfo.ReturninfoBean.StoretagBean storetag = new StoreDetailInfo.ReturninfoBean.StoretagBean();
                storetag.setId(Integer.valueOf(s_bean.getReturninfo().getId()));
                storetag.setTagname(s_bean.getReturninfo().getTagname());
                ((StoreIntroduceActivity)context).roloadTag(storetag);
                AddTagDialog.this.dismiss();
            } else {
                AppUtils.showToast(context, s_bean.getInfo());
            }
        }

        @Override
        public void onFailure() {

        }
    };

    private void initData() {
    }

    private void initView() {
        queding = (TextView) findViewById(R.id.queding);
        cancel = (TextView) findViewById(R.id.cancel);
        inputTag = (EditText) findViewById(R.id.input_tag);
    }

    /**
     * Callbacks the host sets to hear about confirm and cancel presses; each runs before the
     * dialog's own handling of that press.
     */
    public interface onYesOnclickListener {
        public void onYesClick();
    }

    public interface onNoOnclickListener {
        public void onNoClick();
    }
}
