/*
 * A list row ViewGroup of exactly two children, content first and action view second, with the
 * action laid out past the right edge and revealed by scrolling the row itself.
 * OnSwipeItemTouchListener is added to a RecyclerView: on each down it finds the row under the
 * finger and closes any other open row; once a move is clearly horizontal it takes the gesture and
 * passes the finger's movement to that row through dragBy. On release the row's settle snaps it
 * fully open or shut, and the listener remembers the open row so the next touch elsewhere can
 * close it.
 */
package com.garlevik.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A list row of two children: the content (first) fills the row, the action view (second) sits
 * off its right edge. Dragging the row left slides the content aside to show the action; a row
 * let go past half the action's width stays open. OnSwipeItemTouchListener, added to the
 * RecyclerView, feeds the drags to the row under the finger and closes the open row when another
 * is touched.
 */
public class SwipeItemLayout extends ViewGroup {

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getChildAt(0);
        // The content is measured with the row's own specs, and its height becomes the row's
        // height.
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int height = content.getMeasuredHeight();
        // The action may be as wide as it likes but is forced to the content's exact height, so
        // both children line up.
        measureChild(getChildAt(1), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(resolveSize(content.getMeasuredWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        getChildAt(0).layout(0, 0, width, b - t);
        View action = getChildAt(1);
        // The action starts at x = width, just outside the visible area, and only comes into view
        // as scrollX grows past 0.
        action.layout(width, 0, width + action.getMeasuredWidth(), b - t);
    }

    private int actionWidth() {
        return getChildAt(1).getMeasuredWidth();
    }

    public boolean isOpen() {
        // Any scroll counts as open, a row part way through a drag included.
        return getScrollX() > 0;
    }

    public void close() {
        scrollTo(0, 0);
    }

    private void dragBy(float dx) {
        // Clamps the scroll to 0..action width: with a 240 px action at scroll 200, a drag of 80
        // stops at 240.
        scrollTo((int) Math.max(0, Math.min(actionWidth(), getScrollX() + dx)), 0);
    }

    private void settle() {
        // More than half the action width opens fully: scroll 130 of 240 opens, while exactly 120
        // closes.
        scrollTo(getScrollX() * 2 > actionWidth() ? actionWidth() : 0, 0);
    }

    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {
        private final int touchSlop;
        /**
         * touched is the row under the current gesture's down, or null when that point is not on a
         * SwipeItemLayout; open is the row left open by the last release.
         */
        private SwipeItemLayout touched;
        private SwipeItemLayout open;
        private float downX, downY, lastX;
        private boolean dragging;

        public OnSwipeItemTouchListener(Context context) {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    View row = rv.findChildViewUnder(e.getX(), e.getY());
                    touched = row instanceof SwipeItemLayout ? (SwipeItemLayout) row : null;
                    // Touching anywhere other than the open row, empty space included, closes it
                    // before the new gesture starts.
                    if (open != null && open != touched) {
                        open.close();
                        open = null;
                    }
                    // lastX starts at the down point and is reset again when the drag starts.
                    downX = lastX = e.getX();
                    downY = e.getY();
                    // On a down, dragging is false, so this call returns false and the down event
                    // still reaches the row's children.
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = Math.abs(e.getX() - downX);
                    // A drag starts only on a row, past the touch slop, and more sideways than
                    // vertical, so vertical list scrolling is not taken.
                    if (touched != null && dx > touchSlop && dx > Math.abs(e.getY() - downY)) {
                        dragging = true;
                        // Resetting lastX here means the slop distance already travelled is not
                        // applied to the row.
                        lastX = e.getX();
                        // Stops the RecyclerView's parents from taking the gesture once the row is
                        // being dragged.
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    break;
                default:
                    break;
            }
            // Returning true makes RecyclerView send the rest of the gesture to onTouchEvent
            // below.
            return dragging;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // touched is set here, since dragging only turns true when a row was under the
                    // down; a finger moving left gives a positive distance, which grows the scroll
                    // and shows the action.
                    touched.dragBy(lastX - e.getX());
                    lastX = e.getX();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    touched.settle();
                    // A row that snapped shut clears open, so the next down has nothing to close.
                    open = touched.isOpen() ? touched : null;
                    dragging = false;
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
