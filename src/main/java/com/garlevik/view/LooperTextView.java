/*
 * Rotates a list of text tips in a fixed area using two stacked TextViews that take turns: one
 * slides up out of view while the other slides in from below with the next tip. setTipList resets
 * the index, fills the first view and starts the first cycle. After that, the end of each slide-in
 * starts the next cycle, guarded by a minimum gap of ANIM_DURATION. Each tip is a map whose "text"
 * value is shown and whose "href" value is passed to the OnTextViewClickListener when the view is
 * tapped.
 */
package com.garlevik.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;

public class LooperTextView extends FrameLayout {

    private static final int ANIM_DELAYED_MILLIONS = 3000;
    private static final int ANIM_DURATION = 1000;
    private static final String TIP_PREFIX = "是我老婆 ";
    private static final String DEFAULT_TEXT_COLOR = "#666666";
    private static final int DEFAULT_TEXT_SIZE = 12;
    private Animation anim_in;
    private Animation anim_out;
    private TextView tv_tip_out;
    private TextView tv_tip_in;
    private int curTipIndex = 0;
    private Drawable head_boy;
    private Drawable head_girl;
    private List<ArrayMap<String, String>> tipList;
    //上次播放动画的时间
    private long lastTimeMillis;
    private boolean onClick = false;
    OnTextViewClickListener onSlideClickListener;

    public LooperTextView(Context context) {
        super(context);
        initTipFrame();
        initAnimation();
    }

    public LooperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTipFrame();
        initAnimation();

    }

    public LooperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTipFrame();
        initAnimation();
    }

    /**
     * 初始化控件
     */
    private void initTipFrame() {
        head_boy = loadDrawable(android.R.drawable.ic_menu_call);
        head_girl = loadDrawable(android.R.drawable.ic_menu_call);
        tv_tip_out = newTextView();
        tv_tip_in = newTextView();
        // tv_tip_out is added last, so it is drawn on top and shows the first tip that setTipList
        // writes into it.
        this.addView(tv_tip_in);
        this.addView(tv_tip_out);
    }

    /**
     * 创建提示文本控件
     */
    private TextView newTextView() {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL));
        tv.setCompoundDrawablePadding(10);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setLines(2);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setTextColor(Color.parseColor(DEFAULT_TEXT_COLOR));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_TEXT_SIZE);
        return tv;
    }

    /**
     * 加載圖片
     */
    private Drawable loadDrawable(int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        // The bounds are 10 pixels smaller than the drawable's minimum size in each dimension.
        drawable.setBounds(0, 0, drawable.getMinimumWidth() - 10, drawable.getMinimumHeight() - 10);
        return drawable;
    }

    /**
     * 加載動畫
     */
    private void initAnimation() {
        // Offsets are fractions of the view's own height: out moves from 0 to -1, one full height
        // upward, and in moves from 1 to 0, rising from one height below into place.
        anim_out = newAnimation(0.0f, -1.0f);
        anim_in = newAnimation(1.0f, 0.0f);
        anim_in.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The loop has no timer of its own; each cycle starts when the previous slide-in
                // ends.
                updateTipAndPlayAnimationWithCheck();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 動畫效果
     */
    private Animation newAnimation(float from, float to) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to);
        animation.setDuration(ANIM_DURATION);
        // Each animation waits 3000 ms and then moves for 1000 ms, so a tip stays still for three
        // seconds and a full cycle takes about four.
        animation.setStartOffset(ANIM_DELAYED_MILLIONS);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }

    /**
     * 開啟動畫
     */
    private void updateTipAndPlayAnimationWithCheck() {
        // Drops calls made less than ANIM_DURATION after the last accepted one; with a cycle of
        // about four seconds, normal end events pass this check.
        if (System.currentTimeMillis() - lastTimeMillis < ANIM_DURATION) {
            return;
        }
        lastTimeMillis = System.currentTimeMillis();
        updateTipAndPlayAnimation();
    }

    /**
     * 更新消息，刷新動畫
     */
    private void updateTipAndPlayAnimation() {
        // Parity is read before updateTip advances the index. Trace after setTipList: index 1 is
        // odd, so tv_tip_in gets tip 1 and slides in while tv_tip_out leaves; index 2 is then
        // even, so tv_tip_out gets tip 2 and the roles swap. With an empty list the index stays 0,
        // so the even branch repeats.
        if (curTipIndex % 2 == 0) {
            updateTip(tv_tip_out);
            tv_tip_in.startAnimation(anim_out);
            tv_tip_out.startAnimation(anim_in);
            bringChildToFront(tv_tip_in);
        } else {
            updateTip(tv_tip_in);
            tv_tip_out.startAnimation(anim_out);
            tv_tip_in.startAnimation(anim_in);
            bringChildToFront(tv_tip_out);
        }

    }


    /**
     * 更新消息
     */
    private void updateTip(TextView tipView) {
        if (isListEmpty(tipList)) {
            return;
        }
        // The listener captures this tip's index, so a tap reports the href of the tip the view is
        // showing even after the index moves on.
        final int tipIndex = getNextTip();
        final String text = tipList.get(tipIndex).get("text");
        if (!TextUtils.isEmpty(text)) {
            tipView.setText(text);
            tipView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps are reported only after setOnTextViewClickListener has set onClick.
                    if (onClick) onSlideClickListener.OnClick(tipView, tipList.get(tipIndex).get("href"));
                }

            });
        }

    }

    /**
     * 获取下一条消息的索引
     */
    @SuppressLint("NewApi")
    private int getNextTip() {
        if (isListEmpty(tipList)) {
            return 0;
        }
        // Returns the current index modulo the list size, then increments it: with three tips,
        // successive calls return 0, 1, 2, 0.
        return curTipIndex++ % tipList.size();
    }

    /**
     * 判断list是否为空
     */
    public static boolean isListEmpty(List list) {
        return list == null || list.isEmpty();
    }

    /**
     * Resetting to 0 makes the first tip shown tip 0. The cycle is then started directly, without
     * the ANIM_DURATION check.
     */
    public void setTipList(List<ArrayMap<String, String>> tipList) {
        this.tipList = tipList;
        curTipIndex = 0;
        updateTip(tv_tip_out);
        updateTipAndPlayAnimation();
    }

    public void setOnTextViewClickListener(OnTextViewClickListener onSlideClickListener) {
        this.onClick = true;
        this.onSlideClickListener = onSlideClickListener;
    }

    public interface OnTextViewClickListener {
        void OnClick(View view, String url);
    }
}
