/*
 * Dialog built around a slide-to-verify seek bar. The bar reports its touch events to the dialog
 * itself, and releasing it anywhere short of the end resets it to zero. onCreate inflates the
 * layout, binds the seek bar, and then copies any name, city and phone values into their text
 * views. Touching outside the dialog cancels it.
 */
package com.garlevik.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garlevik.R;
import com.garlevik.widget.VerificationSeekBar;

public class VerificationDialog extends Dialog implements SeekBar.OnSeekBarChangeListener {
    private TextView uname;
    private TextView ucity;
    private TextView uphone;
    private Button outloginBtn;
    private TextView update_pass;
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;
    private String yesStr;
    private String noStr;
    private String city;
    private String name;
    private String phone;
    private VerificationSeekBar seekBar;
    private View mMenuView;
    private PopupWindow popupWindow;

    public void setNoOnclickListener(String noStr, onNoOnclickListener noOnclickListener) {
        // A null label keeps the label stored earlier, but the listener is replaced even when
        // null.
        if (noStr != null) {
            this.noStr = noStr;
        }
        this.noOnclickListener = noOnclickListener;
    }

    public void setYesOnclickListener(String yesStr, onYesOnclickListener yesOnclickListener) {
        if (yesStr != null) {
            this.yesStr = yesStr;
        }
        this.yesOnclickListener = yesOnclickListener;
    }

    public VerificationDialog(Context context) {
        super(context, R.style.hbDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seekbar_dialog);
        // Unlike a forced choice, a touch outside cancels this dialog.
        this.setCanceledOnTouchOutside(true);
        initView();
        initData();
    }

    private void initData() {
        // Each text is set only when its value is non-null, so a missing value keeps the layout's
        // own text.
        if (name != null) uname.setText(name);
        if (city != null) ucity.setText(city);
        if (phone != null) uphone.setText(phone);
    }

    private void initView() {
        seekBar= (VerificationSeekBar) findViewById(R.id.sb_progress);
        // The dialog itself is the listener, so the three seek-bar callbacks below receive this
        // bar's events.
        seekBar.setOnSeekBarChangeListener(this);
    }



    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // snap back to the start unless the slider was dragged all the way
        if(seekBar.getProgress()!=seekBar.getMax()){
            // For example, with a max of 100, releasing at 99 resets to 0; only releasing at
            // exactly 100 keeps the position.
            seekBar.setProgress(0);
            seekBar.setTooltipText("asdfsaf");
        }
    }

    public interface onYesOnclickListener {
        public void onYesClick();
    }

    public interface onNoOnclickListener {
        public void onNoClick();
    }

    /**
     * Callback that reports a view together with its position.
     */
    public interface OnSelectedListener {
        void OnSelected(View view, int position);
    }
}
