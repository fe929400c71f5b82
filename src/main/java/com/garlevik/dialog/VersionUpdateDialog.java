/*
 * Shows an update prompt with a message and a version label, and forwards the update and skip taps
 * to listeners supplied by the caller. onCreate inflates the layout, then binds the views and sets
 * the version label, fills in the message, and wires the two buttons. initView must run first
 * because the later steps use its views. The dialog neither dismisses itself nor acts on the
 * choice; both outcomes are left to the callbacks, and touches outside are ignored.
 */
package com.garlevik.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garlevik.R;

public class VersionUpdateDialog extends Dialog {

    private TextView okUpdate;
    private TextView noUpdate;
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;
    private String yesStr;
    private String noStr;
    private String city;
    private String name;
    private String phone;
    private String message;
    private TextView content;
    private TextView vison;
    private String visonNum;

    public void setNoOnclickListener(onNoOnclickListener noOnclickListener) {
        this.noOnclickListener = noOnclickListener;
    }

    public void setYesOnclickListener(onYesOnclickListener yesOnclickListener) {
        this.yesOnclickListener = yesOnclickListener;
    }

    public VersionUpdateDialog(Context context,String message) {
        super(context, R.style.hbDialog);
        // Message-only constructor; visonNum is left unset.
        this.message=message;
    }
    public VersionUpdateDialog(Context context, String message, String vison) {
        super(context, R.style.hbDialog);
        this.message=message;
        this.visonNum=vison;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.version_update_dialog);
        this.setCanceledOnTouchOutside(false);
        initView();
        initData();
        initEvent();
    }

    private void initEvent() {
        okUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // With no registered listener, the tap does nothing.
               if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
        noUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
    }

    private void initData() {
        // A null message keeps the layout's own text in the content view.
        if (message!=null){
            content.setText(message);
        }
    }

    private void initView() {
        content= (TextView) findViewById(R.id.update_content);
        okUpdate = (TextView) findViewById(R.id.ok_update);
        noUpdate = (TextView) findViewById(R.id.no_update);
        vison= (TextView) findViewById(R.id.vison);
        // The version is prefixed with "V", so "2.1" is shown as "V2.1".
        vison.setText("V"+visonNum);
    }

    public interface onYesOnclickListener {
        public void onYesClick();
    }

    public interface onNoOnclickListener {
        public void onNoClick();
    }


}
