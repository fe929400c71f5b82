/*
 * Shows a fixed dialog with an auth_mer button and a close image, forwarding the button to the yes
 * listener and the close image to the no listener. Views are found in onCreate before the handlers
 * are attached. Outside touches and both presses leave the dialog open unless a listener dismisses
 * it.
 */
package com.garlevik.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.garlevik.R;

public class NotCommitDialog extends Dialog {
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    private ImageView closeIm;
    private Button authMer;

    public void setNoOnclickListener(onNoOnclickListener noOnclickListener) {
        this.noOnclickListener = noOnclickListener;
    }

    public void setYesOnclickListener(onYesOnclickListener yesOnclickListener) {
        this.yesOnclickListener = yesOnclickListener;
    }

    /**
     * Takes only a context; no text is set in code, so the layout's content is shown unchanged.
     */
    public NotCommitDialog(Context context) {
        super(context, R.style.hbDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.not_commit_dialog);
        this.setCanceledOnTouchOutside(false);

        initView();
        initData();
        initEvent();

    }

    private void initEvent() {
        authMer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A press with no listener set is ignored.
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
        closeIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
    }

    private void initData() {
    }

    private void initView() {
        // The Button and ImageView casts must match the widgets with these ids in
        // not_commit_dialog, or a ClassCastException is thrown.
        authMer = (Button)findViewById(R.id.auth_mer);
        closeIm = (ImageView)findViewById(R.id.cloase_dialog);
    }

    public interface onYesOnclickListener {
        public void onYesClick();
    }

    public interface onNoOnclickListener {
        public void onNoClick();
    }
}
