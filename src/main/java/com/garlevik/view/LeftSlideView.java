/*
 * A list row built on HorizontalScrollView whose single child is wider than the row, so scrolling
 * it right uncovers the menu part. Every down or move reports the row to the listener first; on
 * release the row either snaps fully open and reports onMenuIsOpen, or snaps shut through
 * closeMenu. The open flag and the scroll position together say whether there is anything to
 * close.
 */
package com.garlevik.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * A list row that slides left to show the menu placed past its right edge (the content is as wide
 * as the row, the menu follows it). Let go past half the menu's width, the row stays open and
 * reports it; otherwise it slides back. Every touch is reported first, so the list can close
 * another open row.
 */
public class LeftSlideView extends HorizontalScrollView {
    private IonSlidingButtonListener listener;
    private boolean open;

    public LeftSlideView(Context context) {
        this(context, null);
    }

    public LeftSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without the overscroll glow and scrollbar, the sliding stays clean at both ends.
        setOverScrollMode(OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
    }

    public void setSlidingButtonListener(IonSlidingButtonListener listener) {
        this.listener = listener;
    }

    /**
     * The menu width is how far the child sticks out past the row, e.g. a 1280 px child in a 1080
     * px row gives 200; it is clamped at 0 and is 0 with no child.
     */
    private int menuWidth() {
        ViewGroup row = (ViewGroup) getChildAt(0);
        return row == null ? 0 : Math.max(0, row.getWidth() - getWidth());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (listener != null) {
                    // Reported on every move, not just the first, so the listener hears about each
                    // drag step.
                    listener.onDownOrMove(this);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // With a 200 px menu, letting go at scrollX 100 or more opens it; with no menu
                // (width 0) the row always closes.
                if (getScrollX() >= menuWidth() / 2 && menuWidth() > 0) {
                    smoothScrollTo(menuWidth(), 0);
                    open = true;
                    if (listener != null) {
                        listener.onMenuIsOpen(this);
                    }
                } else {
                    closeMenu();
                }
                // Release and cancel are consumed here without calling super, so the final
                // position comes only from the smoothScrollTo calls in this branch.
                return true;
        }
        return super.onTouchEvent(ev);
    }

    public void closeMenu() {
        // Calling it on a row that is already closed and unscrolled does nothing, so the listener
        // can close rows freely.
        if (open || getScrollX() != 0) {
            smoothScrollTo(0, 0);
            open = false;
        }
    }

    public interface IonSlidingButtonListener {
        void onMenuIsOpen(View view);

        void onDownOrMove(LeftSlideView leftSlideView);
    }
}
