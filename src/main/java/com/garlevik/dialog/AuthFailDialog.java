/*
 * Shows a failure message in a dialog with an action button and a close icon, passing each press
 * to whichever listener the host has set. The message comes in through the constructor and is
 * written into its text view during onCreate, after the views are looked up. No click here closes
 * the dialog, so the host's listeners decide whether it goes away.
 */
package com.garlevik.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlevik.R;

public class AuthFailDialog extends Dialog {
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    private TextView context_message;
    private Button btn_auth;
    private ImageView close;
    private String message;

    public void setNoOnclickListener(onNoOnclickListener noOnclickListener) {
        this.noOnclickListener = noOnclickListener;
    }

    public void setYesOnclickListener(onYesOnclickListener yesOnclickListener) {
        this.yesOnclickListener = yesOnclickListener;
    }

    public AuthFailDialog(Context context, String str) {
        super(context, R.style.hbDialog);
        // Stored rather than shown, because the text view exists only after onCreate sets the
        // layout.
        this.message = str;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.auth_fail_dialog);
        this.setCanceledOnTouchOutside(false);

        // Views are looked up first, because initData writes the message into one and initEvent
        // attaches handlers to the others.
        initView();
        initData();
        initEvent();

    }

    private void initEvent() {
        btn_auth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A press with no listener set is ignored, and the dialog stays open either way.
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
    }

    private void initData() {
        // A null message leaves whatever text the layout gives the view.
        if (message != null){
            context_message.setText(message);
        }
    }

    private void initView() {
        context_message = (TextView)findViewById(R.id.context_message);
        btn_auth = (Button)findViewById(R.id.btn_auth);
        close = (ImageView)findViewById(R.id.close_fail);
    }

    public interface OnSelectedListener {
        void OnSelected(View view, int arg2);
    }

    public interface onYesOnclickListener {
        public void onYesClick();
    }

    public interface onNoOnclickListener {
        public void onNoClick();
    }
}
