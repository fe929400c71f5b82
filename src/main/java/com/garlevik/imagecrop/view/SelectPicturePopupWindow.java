/*
 * Inflates its layout once in the constructor and routes all three buttons to its own onClick,
 * which maps the tapped view to a position and forwards it. Callers set the listener first, then
 * call showPopupWindow.
 */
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
 * Bottom popup for choosing a picture's source. The listener gets the tapped choice as a position:
 * 0 take a photo, 1 pick from the gallery, 2 cancel. It does not close itself on a choice; the
 * listener calls dismissPopupWindow().
 */
public class SelectPicturePopupWindow extends PopupWindow implements View.OnClickListener {
    private OnSelectedListener onSelectedListener;

    public SelectPicturePopupWindow(Context context) {
        // The last argument, true, makes the window focusable, so it takes touches and key events
        // while it is shown.
        super(LayoutInflater.from(context).inflate(R.layout.popup_select_picture, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background drawable (colour 0), so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0));
        getContentView().findViewById(R.id.pop_take_photo).setOnClickListener(this);
        getContentView().findViewById(R.id.pop_pick_photo).setOnClickListener(this);
        getContentView().findViewById(R.id.pop_cancel).setOnClickListener(this);
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    /** Shows the choices at the bottom of activity's window, raised by offsetY pixels. */
    public void showPopupWindow(Activity activity, int offsetY) {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, offsetY);
    }

    public void dismissPopupWindow() {
        dismiss();
    }

    @Override
    public void onClick(View v) {
        // Any id other than the two photo buttons, pop_cancel included, maps to 2.
        int position = v.getId() == R.id.pop_take_photo ? 0 : v.getId() == R.id.pop_pick_photo ? 1 : 2;
        // Without a listener the tap does nothing, and the popup stays open.
        if (onSelectedListener != null) {
            onSelectedListener.OnSelected(v, position);
        }
    }

    public interface OnSelectedListener {
        void OnSelected(View v, int position);
    }
}
