/*
 * Shows a dialog with one confirm button and two close images and reports each press to the host's
 * listeners. Both close images send the same onNoClick, so the host cannot tell them apart. No
 * handler here dismisses the dialog, and outside touches are ignored, so closing is left to the
 * listeners.
 */
package com.garlevik.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.garlevik.R;

public class AuthRunDialog extends Dialog {
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    private String city;
    private String name;
    private String yesStr;
    private String phone;
    private String noStr;

    private ImageView closeIm;
    private ImageView cancel;
    private Button authMer;

    public void setNoOnclickListener(onNoOnclickListener noOnclickListener) {
        this.noOnclickListener = noOnclickListener;
    }

    public void setYesOnclickListener(onYesOnclickListener yesOnclickListener) {
        this.yesOnclickListener = yesOnclickListener;
    }

    /**
     * Only the theme is set here; the content is applied in onCreate.
     */
    public AuthRunDialog(Context context) {
        super(context, R.style.hbDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.auth_run_dialog);
        this.setCanceledOnTouchOutside(false);

        // initView must run before initEvent, which attaches handlers to the views it finds.
        initView();
        initData();
        initEvent();

    }

    private void initEvent() {
        authMer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
        // closeIm and cancel lead to the same onNoClick call.
        closeIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
    }

    private void initData() {
    }

    private void initView() {
        // The Button and ImageView casts must match the widgets with these ids in auth_run_dialog,
        // or a ClassCastException is thrown here.
        closeIm = (ImageView)findViewById(R.id.close_d);
        cancel = (ImageView)findViewById(R.id.cancel);
        authMer = (Button)findViewById(R.id.ok);
    }

    public interface onYesOnclickListener {
        public void onYesClick();
    }

    public interface onNoOnclickListener {
        public void onNoClick();
    }
}
