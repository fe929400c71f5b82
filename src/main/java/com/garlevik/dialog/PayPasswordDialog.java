/*
 * Shows a payment-amount dialog with a password field and, once six characters are typed, posts
 * the amount and password to the server. onCreate inflates the layout, then binds views, fills the
 * amount and wires listeners in that order, since initData and initEvent use the views that
 * initView finds. Typing drives withfraw, whose request reports back to the shared listener field.
 * A response code of 200 sends a broadcast and dismisses the dialog; any other code shows the
 * server's message. The close icon only forwards to the no-listener, leaving any dismissing to
 * that callback.
 */
package com.garlevik.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.garlevik.R;
import com.garlevik.base.NetRequestUtil;
import com.garlevik.base.ServerConfig;
import com.garlevik.entity.UserInfoBean;
import com.garlevik.util.AppUtils;
import com.garlevik.view.PayPsdInputView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.KeyValue;

public class PayPasswordDialog extends Dialog {
    /**
     * Amount passed in by the caller; it is shown as-is and sent unchanged as the "amount"
     * parameter.
     */
    private String money;
    private Context context;
    private ImageView closeIm;
    private PayPsdInputView psdInputView;
    private TextView amount;
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;
    private String yesStr;
    private String noStr;

    public void setNoOnclickListener(onNoOnclickListener noOnclickListener) {
        this.noOnclickListener = noOnclickListener;
    }

    public void setYesOnclickListener(onYesOnclickListener yesOnclickListener) {
        this.yesOnclickListener = yesOnclickListener;
    }

    public PayPasswordDialog(Context context,String money) {
        super(context, R.style.hbDialog);
        this.money=money;
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paypwd_dialog);
        // Touches outside do not cancel, so the dialog closes only through a successful request or
        // whatever the close callback does.
        this.setCanceledOnTouchOutside(false);
        initView();
        initData();
        initEvent();
    }

    private void initEvent() {
        closeIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a registered no-listener, tapping close does nothing.
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
        psdInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // submit as soon as the full 6-digit password is entered
                if (s.length()==6) {
                    // This fires each time the length becomes exactly 6, so deleting a digit and
                    // typing it again sends another request.
                    withfraw();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initData() {
        // A null amount leaves the layout's default text in the amount view.
        if (money != null) {
            amount.setText(money);
        }
    }

    private void initView() {
        closeIm= (ImageView) findViewById(R.id.close);
        amount = (TextView) findViewById(R.id.amount);
        psdInputView = (PayPsdInputView) findViewById(R.id.password);
    }

    /**
     * Builds the two form parameters and sends them; the result arrives later in listener, not as
     * a return value.
     */
    private void withfraw(){
        List<KeyValue> list=new ArrayList<>();
        list.add(new KeyValue("amount",money));
        list.add(new KeyValue("paypassword",psdInputView.getPasswordString()));
        NetRequestUtil.httpRequest(context, ServerConfig.DEBUG_URL+ServerConfig.BALANCE_SAVE,list,listener);
    }
    /**
     * Held in a field so every request from this dialog shares one callback; it reads context,
     * which the constructor sets.
     */
    NetRequestUtil.OnAuthSuccessListener listener=new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onSuccess(String str) {
            // The response is parsed into UserInfoBean, and its code alone decides between the
            // success path and showing the error text.
            UserInfoBean info= JSON.parseObject(str,UserInfoBean.class);
            if (info.getCode() == 200) {
                Intent intent=new Intent();
                // The broadcast carries code 2 and index 8 under the receiver action set below;
                // the receiving side decides what they mean.
                intent.putExtra("code",2);
                intent.putExtra("index",8);
                intent.setAction("com.garlevik.receiver.MyReceiver");
                context.sendBroadcast(intent);
                // Dismissing happens only after the broadcast is sent, so on a non-200 code the
                // dialog stays open with the entered password.
                dismiss();
            } else {
                AppUtils.showToast(context, info.getInfo());
            }
        }

        @Override
        public void onFailure() {

        }
    };


    public interface onYesOnclickListener {
        public void onYesClick();
    }

    public interface onNoOnclickListener {
        public void onNoClick();
    }
}
