/*
 * A custom wheel picker that draws up to five texts: the selected one in the middle, larger and
 * darker, and two neighbours on each side. Dragging vertically moves the selection by whole row
 * heights, wrapping around the ends when looping is on and stopping at them otherwise, and lifting
 * the finger reports the selected text to the listener. The view's height fixes the row height as
 * one fifth, which both drawing and dragging use, so the two stay in step.
 */
package com.garlevik.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of texts: the selected one in the middle, its neighbours above and below, fainter.
 * Dragging moves the selection one item per row height; on release the listener gets the text.
 */
public class PickerView extends View {
    public interface OnSelectListener {
        void onSelect(View view, String selected);
    }

    private final List<String> dataList = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selected;
    private float downY;
    /**
     * All three switches start on: dragging, wrapping around the ends, and the fade-in in
     * startAnim.
     */
    private boolean canScroll = true, canScrollLoop = true, canShowAnim = true;
    private OnSelectListener listener;

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDataList(List<String> list) {
        dataList.clear();
        // The items are copied into this view's own list, and the selection goes back to the first
        // item.
        dataList.addAll(list);
        selected = 0;
        invalidate();
    }

    public void setSelected(int index) {
        // An index outside the list is ignored, so the selection keeps its old value.
        if (index >= 0 && index < dataList.size()) {
            selected = index;
            invalidate();
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setCanScrollLoop(boolean canScrollLoop) {
        this.canScrollLoop = canScrollLoop;
    }

    public void setCanShowAnim(boolean canShowAnim) {
        this.canShowAnim = canShowAnim;
    }

    /** A short fade-in of the new selection. */
    public void startAnim() {
        if (canShowAnim) {
            // Fades the whole view from 30 % to full opacity over 200 ms.
            ObjectAnimator.ofFloat(this, "alpha", 0.3f, 1f).setDuration(200).start();
        }
    }

    public void onDestroy() {
        // Dropping the listener means a touch after this no longer reports a selection.
        listener = null;
        clearAnimation();
    }

    private float rowHeight() {
        // One fifth of the height, so the rows at offsets -2 to 2 fill the view exactly, e.g. a
        // 500 px view gives 100 px rows.
        return getHeight() / 5f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = rowHeight();
        for (int offset = -2; offset <= 2; offset++) {
            int index = selected + offset;
            if (canScrollLoop && !dataList.isEmpty()) {
                // Wraps negative and large indexes onto the list: with 5 items, selected 0 and
                // offset -1 gives (-1 % 5 + 5) % 5 = 4, the last item.
                index = (index % dataList.size() + dataList.size()) % dataList.size();
            }
            if (index < 0 || index >= dataList.size()) {
                // Without looping, rows before the first or after the last item stay empty.
                continue;
            }
            paint.setTextSize(row * (offset == 0 ? 0.6f : 0.45f));
            paint.setColor(offset == 0 ? 0xFF333333 : 0xFF999999);
            // Subtracting half of descent plus ascent puts the text's vertical centre on the row's
            // centre line, 100 px apart per offset with 100 px rows.
            float y = getHeight() / 2f + offset * row - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(dataList.get(index), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canScroll || dataList.isEmpty()) {
            // Returning false lets the touch go to other views when scrolling is off or there is
            // nothing to pick.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                // Taking the down event makes the view receive the move and up events that follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving up gives a positive distance and so later items; the cast drops the
                // fraction, so a 170 px drag on 100 px rows is one step.
                int steps = (int) ((downY - event.getY()) / rowHeight());
                if (steps != 0) {
                    int index = selected + steps;
                    selected = canScrollLoop ? (index % dataList.size() + dataList.size()) % dataList.size()
                            : Math.max(0, Math.min(dataList.size() - 1, index));
                    // The start point moves to the current finger, so the leftover part of a row
                    // is dropped and the next step needs a full row again.
                    downY = event.getY();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (listener != null) {
                    // Only release reports the selection; a cancelled gesture does not, though the
                    // selection may already have moved.
                    listener.onSelect(this, dataList.get(selected));
                }
                return true;
            default:
                return true;
        }
    }
}
