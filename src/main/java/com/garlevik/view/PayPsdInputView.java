/*
 * An EditText that accepts up to six digits and draws six bordered cells with one dot per digit,
 * in place of the text. The length filter and numeric input type set in the constructor limit what
 * can be typed; onDraw reads the current text length on each redraw to decide how many dots to
 * draw.
 */
package com.garlevik.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Six-digit pay password box: takes at most six digits and draws six cells with a dot for each
 * digit entered instead of the text. getPasswordString() gives the digits typed so far.
 */
public class PayPsdInputView extends EditText {
    private static final int LENGTH = 6;
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PayPsdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // LengthFilter drops any character past the sixth, pasted text included, so the dot loop
        // in onDraw never goes beyond six cells.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // With the cursor hidden and long-press off, there is no visible caret and no text
        // selection menu over the drawn cells.
        setCursorVisible(false);
        setLongClickable(false);
        setBackgroundColor(Color.WHITE);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(2);
        border.setColor(Color.parseColor("#999999"));
        dot.setColor(Color.parseColor("#333333"));
    }

    public String getPasswordString() {
        return getText().toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // onDraw does not call super, so the real text is never drawn, only the cells and dots; a
        // 600 px wide view gives 100 px cells.
        float cell = getWidth() / (float) LENGTH;
        float height = getHeight();
        // Inset by 1 px so the 2 px stroke stays inside the view's bounds.
        canvas.drawRect(1, 1, getWidth() - 1, height - 1, border);
        // Only the five inner dividers are drawn; the outer rectangle gives the two ends.
        for (int i = 1; i < LENGTH; i++) {
            canvas.drawLine(cell * i, 0, cell * i, height, border);
        }
        for (int i = 0; i < getText().length(); i++) {
            // Dot i is centred in cell i: with 100 px cells and an 80 px height, the first dot
            // sits at x 50 with radius 10.
            canvas.drawCircle(cell * i + cell / 2, height / 2, Math.min(cell, height) / 8, dot);
        }
    }
}
