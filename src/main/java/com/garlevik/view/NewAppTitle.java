/*
 * A title bar view that inflates its own layout into itself and looks up five parts: back button,
 * title text, right text, right image and bottom line. initViewsVisible switches each part between
 * visible and gone, and setAppTitle sets the text. The back button's click listener is installed
 * once in the constructor and forwards to whichever OnLeftButtonClickListener is set at the time
 * of the click, so the listener can be set or replaced at any point.
 */
package com.garlevik.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garlevik.R;

/**
 * Title bar of the login screens: back button on the left, title in the middle.
 */
public class NewAppTitle extends FrameLayout {
    private final View leftBack;
    private final TextView title;
    private final View rightText;
    private final View rightImage;
    private final View line;
    private OnLeftButtonClickListener leftListener;

    public NewAppTitle(Context context) {
        this(context, null);
    }

    public NewAppTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true makes the inflated views children of this FrameLayout, which the
        // findViewById calls below rely on.
        LayoutInflater.from(context).inflate(R.layout.layout_new_app_title, this, true);
        leftBack = findViewById(R.id.app_title_left);
        // The layout must give app_title_text as a TextView, or this cast fails when the view is
        // built.
        title = (TextView) findViewById(R.id.app_title_text);
        rightText = findViewById(R.id.app_title_right_text);
        rightImage = findViewById(R.id.app_title_right_image);
        line = findViewById(R.id.app_title_line);
        leftBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap on the back button does nothing.
                if (leftListener != null) {
                    leftListener.onLeftButtonClick(v);
                }
            }
        });
    }

    public void setAppTitle(String text) {
        title.setText(text);
    }

    /** Shows or hides, in order: back button, title, right text, right image, bottom line. */
    public void initViewsVisible(boolean isLeftBack, boolean isTitle, boolean isRightText, boolean isRightImage, boolean isLine) {
        // Hidden parts use GONE, not INVISIBLE, so they take no room in the bar.
        leftBack.setVisibility(isLeftBack ? VISIBLE : GONE);
        title.setVisibility(isTitle ? VISIBLE : GONE);
        rightText.setVisibility(isRightText ? VISIBLE : GONE);
        rightImage.setVisibility(isRightImage ? VISIBLE : GONE);
        line.setVisibility(isLine ? VISIBLE : GONE);
    }

    public void setOnLeftButtonClickListener(OnLeftButtonClickListener listener) {
        leftListener = listener;
    }

    /**
     * Sets the same single listener as setOnLeftButtonClickListener, so a later call of either one
     * replaces the earlier listener.
     */
    public void setLeftOnclick(OnLeftButtonClickListener listener) {
        setOnLeftButtonClickListener(listener);
    }

    public interface OnLeftButtonClickListener {
        void onLeftButtonClick(View v);
    }
}
