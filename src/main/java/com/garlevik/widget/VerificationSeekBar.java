/*
 * A SeekBar with no behaviour added, only the code and XML constructors.
 */
package com.garlevik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * The slider of the slide-to-verify popup; a plain SeekBar.
 */
public class VerificationSeekBar extends SeekBar {

    public VerificationSeekBar(Context context) {
        super(context);
    }

    public VerificationSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
