/*
 * Builds form screens in code. rootLayout returns a full-size white vertical container. The four
 * row builders each return a 43dp-high white horizontal row holding a weighted label TextView
 * followed by a borderless EditText. line returns a 1dp divider inset 16dp on the left. The caller
 * fills in the text and stacks rows and dividers into the container. Every size passes through
 * dip2px so it scales with screen density; text, textU and textArea produce identical rows, while
 * textSelect also adds a drawable to its EditText.
 */
package com.garlevik.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlevik.R;

/**
 * 自定view
 */

public class CustomView {
    /**
     * The params use MATCH_PARENT in both directions, and being LinearLayout params they take full
     * effect only when the parent is a LinearLayout.
     */
    public LinearLayout rootLayout(Context context) {
        LinearLayout rootLayout = null;
        LinearLayout.LayoutParams rootLayoutParams = null;
        rootLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // 17 is Gravity.CENTER (CENTER_HORIZONTAL 1 | CENTER_VERTICAL 16); set on the layout
        // params, it places this layout within its parent rather than arranging its own children.
        rootLayoutParams.gravity = 17;
        rootLayout = new LinearLayout(context);
        rootLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setLayoutParams(rootLayoutParams);

        return rootLayout;
    }

    /**
     * The row height is fixed at 43dp, for example 43 × 2.75 + 0.5 = 118px at density 2.75. The
     * TextView is added first, so it is child 0 and the EditText is child 1, which is where a
     * caller using getChildAt finds them.
     */
    public LinearLayout text(Context context) {
        LinearLayout textViewLayout = null;
        LinearLayout.LayoutParams textParams = null;
        textParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dip2px(context,43));
        textViewLayout = new LinearLayout(context);
        int p = dip2px(context,16);
        // Padding is 16dp on the start and end sides only, so the full 43dp height is left for the
        // two children.
        textViewLayout.setPadding(p,0,p,0);
        textViewLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        textViewLayout.setOrientation(LinearLayout.HORIZONTAL);
        textViewLayout.setLayoutParams(textParams);


        int rightW = dip2px(context,54);
        int rightH = dip2px(context,4);
        int rightM = dip2px(context,2);

        TextView rightTextView = new TextView(context);
        LinearLayout.LayoutParams rightParams = null;
        rightParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Weight 1 on a WRAP_CONTENT width gives the label its own width plus all leftover space,
        // which pushes the EditText against the row's end edge.
        rightParams.weight = 1;
        rightTextView.setTextSize(16);
        rightTextView.setTextColor(context.getResources().getColor(R.color.text_black));
        textViewLayout.addView(rightTextView, rightParams);

        EditText leftTextView = new EditText(context);
        LinearLayout.LayoutParams leftParams = null;
        leftParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // setTextSize(float) takes sp, so this 14sp field sits beside the 16sp label and both
        // follow the user's font scale.
        leftTextView.setTextSize(14);
        // A null background drops the EditText's default underline drawable, so the field reads as
        // plain text inside the row.
        leftTextView.setBackground(null);
        leftTextView.setTextColor(context.getResources().getColor(R.color.text_black_2));
        textViewLayout.addView(leftTextView,leftParams);

        return textViewLayout;
    }

    /**
     * Builds the same row as text; the only difference is the drawable attached to the EditText
     * below.
     */
    public LinearLayout textSelect(Context context) {
        LinearLayout textViewLayout = null;
        LinearLayout.LayoutParams textParams = null;
        textParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dip2px(context,43));
        textViewLayout = new LinearLayout(context);
        int p = dip2px(context,16);
        textViewLayout.setPadding(p,0,p,0);
        textViewLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        textViewLayout.setOrientation(LinearLayout.HORIZONTAL);
        textViewLayout.setLayoutParams(textParams);


        int rightW = dip2px(context,54);
        int rightH = dip2px(context,4);
        int rightM = dip2px(context,2);

        TextView rightTextView = new TextView(context);
        LinearLayout.LayoutParams rightParams = null;
        rightParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        rightParams.weight = 1;
        rightTextView.setTextSize(16);
        rightTextView.setTextColor(context.getResources().getColor(R.color.text_black));
        textViewLayout.addView(rightTextView, rightParams);

        EditText leftTextView = new EditText(context);
        LinearLayout.LayoutParams leftParams = null;
        leftParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        leftTextView.setTextSize(14);
        leftTextView.setBackground(null);
        // Puts the drawable on the right side of the EditText's text at its intrinsic size.
        // Nothing here makes the field read-only, so input and any click handling are left to the
        // caller.
        leftTextView.setCompoundDrawablesWithIntrinsicBounds(null,null,context.getResources().getDrawable(R.drawable.xiayibu),null);
        leftTextView.setTextColor(context.getResources().getColor(R.color.text_black_2));
        textViewLayout.addView(leftTextView,leftParams);

        return textViewLayout;
    }


    /**
     * Builds a row identical to text in views, sizes and colours.
     */
    public LinearLayout textU(Context context) {
        LinearLayout textViewLayout = null;
        LinearLayout.LayoutParams textParams = null;
        textParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dip2px(context,43));
        textViewLayout = new LinearLayout(context);
        int p = dip2px(context,16);
        textViewLayout.setPadding(p,0,p,0);
        textViewLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        textViewLayout.setOrientation(LinearLayout.HORIZONTAL);
        textViewLayout.setLayoutParams(textParams);


        int rightW = dip2px(context,54);
        int rightH = dip2px(context,4);
        int rightM = dip2px(context,2);

        TextView rightTextView = new TextView(context);
        LinearLayout.LayoutParams rightParams = null;
        rightParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        rightParams.weight = 1;
        rightTextView.setTextSize(16);
        rightTextView.setTextColor(context.getResources().getColor(R.color.text_black));
        textViewLayout.addView(rightTextView, rightParams);

        EditText leftTextView = new EditText(context);
        LinearLayout.LayoutParams leftParams = null;
        leftParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        leftTextView.setTextSize(14);
        leftTextView.setBackground(null);
        leftTextView.setTextColor(context.getResources().getColor(R.color.text_black_2));
        textViewLayout.addView(leftTextView,leftParams);

        return textViewLayout;
    }



    /**
     * Builds a row identical to text, with the height fixed at 43dp like the other rows.
     */
    public LinearLayout textArea(Context context) {
        LinearLayout textViewLayout = null;
        LinearLayout.LayoutParams textParams = null;
        textParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dip2px(context,43));
        textViewLayout = new LinearLayout(context);
        int p = dip2px(context,16);
        textViewLayout.setPadding(p,0,p,0);
        textViewLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        textViewLayout.setOrientation(LinearLayout.HORIZONTAL);
        textViewLayout.setLayoutParams(textParams);


        int rightW = dip2px(context,54);
        int rightH = dip2px(context,4);
        int rightM = dip2px(context,2);

        TextView rightTextView = new TextView(context);
        LinearLayout.LayoutParams rightParams = null;
        rightParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        rightParams.weight = 1;
        rightTextView.setTextSize(16);
        rightTextView.setTextColor(context.getResources().getColor(R.color.text_black));
        textViewLayout.addView(rightTextView, rightParams);

        EditText leftTextView = new EditText(context);
        LinearLayout.LayoutParams leftParams = null;
        leftParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        leftTextView.setTextSize(14);
        leftTextView.setBackground(null);
        leftTextView.setTextColor(context.getResources().getColor(R.color.text_black_2));
        textViewLayout.addView(leftTextView,leftParams);

        return textViewLayout;
    }

    /**
     * The divider is 1dp high across the full width, less a 16dp left margin that matches the
     * rows' 16dp start padding so it lines up under their content. The margin applies only when
     * the parent is a LinearLayout.
     */
    public View line(Context context){
        View v = new View(context);
        v.setBackgroundColor(context.getResources().getColor(R.color.line_e3));
        int h = dip2px(context,1);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                h);
        params.leftMargin = dip2px(context,16);
        v.setLayoutParams(params);
        return v;
    }

    /**
     * Converts dp to pixels by multiplying by the display density and adding 0.5 before the int
     * cast, which rounds to nearest for non-negative input. At density 2.75, 16dp gives 44.0 +
     * 0.5, which casts to 44; at density 1.5, 1dp gives 1.5 + 0.5 = 2.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Reverses dip2px with the same rounding: at density 2.75, 118px gives about 42.9 + 0.5, which
     * casts to 43, so the value dip2px produced for 43dp maps back to 43.
     */
    public static  int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
