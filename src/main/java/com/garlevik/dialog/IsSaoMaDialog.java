/*
 * Shows a dialog with an open_store button and a close image, passing the button press to the yes
 * listener and the close press to the no listener. Views are looked up in onCreate before the
 * handlers are attached. No handler closes the dialog, and outside touches are ignored.
 */
package com.garlevik.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.garlevik.R;

public class IsSaoMaDialog extends Dialog {
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    private String city;
    private String name;
    private String yesStr;
    private String phone;
    private String noStr;

    private ImageView closeIm;
    private Button open_store;

    public void setNoOnclickListener(onNoOnclickListener noOnclickListener) {
        this.noOnclickListener = noOnclickListener;
    }

    public void setYesOnclickListener(onYesOnclickListener yesOnclickListener) {
        this.yesOnclickListener = yesOnclickListener;
    }

    /**
     * Only sets the hbDialog theme; no text is set in code, so the layout is shown as it is.
     */
    public IsSaoMaDialog(Context context) {
        super(context, R.style.hbDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.is_saoma_dialog);
        this.setCanceledOnTouchOutside(false);

        initView();
        initData();
        initEvent();

    }

    private void initEvent() {
        open_store.setOnClickListener(new View.OnClickListener() {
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
        // These ids must exist in is_saoma_dialog with matching widget types; the close id differs
        // from the ones the other dialogs use for their own layouts.
        closeIm = (ImageView)findViewById(R.id.close);
        open_store = (Button) findViewById(R.id.open_store);
    }

    public interface onYesOnclickListener {
        public void onYesClick();
    }

    public interface onNoOnclickListener {
        public void onNoClick();
    }
}
