/*
 * Shows a message supplied by the caller, with confirm and cancel text buttons, and forwards each
 * press to the matching listener. The message is stored at construction and placed in the view
 * during onCreate, after the views are found. Neither button closes the dialog, so the listeners
 * must dismiss it when needed.
 */
package com.garlevik.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garlevik.R;

public class MessageTipsDialog extends Dialog {
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    private TextView message;
    private TextView cancel;
    private TextView determine;
    private String str;

    public void setNoOnclickListener(onNoOnclickListener noOnclickListener) {
        this.noOnclickListener = noOnclickListener;
    }

    public void setYesOnclickListener(onYesOnclickListener yesOnclickListener) {
        this.yesOnclickListener = yesOnclickListener;
    }
    public MessageTipsDialog(Context context,String str) {
        super(context, R.style.hbDialog);
        // Kept until onCreate, because the text view does not exist before the layout is set.
        this.str = str;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.tips_msg_layout);
        this.setCanceledOnTouchOutside(false);

        initView();
        initData();
        initEvent();

    }

    private void initEvent() {
        determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A press with no listener set is ignored, and the dialog stays open.
                if (yesOnclickListener!=null){
                    yesOnclickListener.onYesClick();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null){
                    noOnclickListener.onNoClick();
                }
            }
        });
    }

    private void initData() {
        // A null message keeps the layout's default text.
        if (str != null){
            message.setText(str.toString());
        }
    }

    private void initView() {
        message = (TextView)findViewById(R.id.message_context);
        cancel = (TextView)findViewById(R.id.cancel);
        determine = (TextView)findViewById(R.id.determine);
    }

    public interface onYesOnclickListener {
        public void onYesClick();
    }

    public interface onNoOnclickListener {
        public void onNoClick();
    }
}
