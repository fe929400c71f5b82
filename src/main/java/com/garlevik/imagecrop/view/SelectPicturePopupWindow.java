package com.garlevik.imagecrop.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.garlevik.R;

/**
 * Bottom popup to choose the picture source: position 0 camera, 1 gallery, 2 cancel.
 */
public class SelectPicturePopupWindow extends PopupWindow implements View.OnClickListener {
    private OnSelectedListener mOnSelectedListener;

    public SelectPicturePopupWindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popup_select_picture, null);
        view.findViewById(R.id.picture_selector_take_photo_btn).setOnClickListener(this);
        view.findViewById(R.id.picture_selector_pick_picture_btn).setOnClickListener(this);
        view.findViewById(R.id.picture_selector_cancel_btn).setOnClickListener(this);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        mOnSelectedListener = onSelectedListener;
    }

    /** Shows the popup at the bottom of activity's window; type is the caller's slot. */
    public void showPopupWindow(Activity activity, int type) {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void dismissPopupWindow() {
        dismiss();
    }

    @Override
    public void onClick(View v) {
        int position = v.getId() == R.id.picture_selector_take_photo_btn ? 0
                : v.getId() == R.id.picture_selector_pick_picture_btn ? 1 : 2;
        if (mOnSelectedListener != null) {
            mOnSelectedListener.OnSelected(v, position);
        }
    }

    public interface OnSelectedListener {
        void OnSelected(View v, int position);
    }
}
