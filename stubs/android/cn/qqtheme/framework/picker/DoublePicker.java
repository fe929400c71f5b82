/*
 * Stand-in for WheelPicker's DoublePicker (cn.qqtheme.framework.picker), which no registry
 * serves: a dialog of two wheels of the given items, each with its labels before and after, and
 * a "确定" button that hands both picked positions to the listener.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

public class DoublePicker {
    private final Activity activity;
    private final List<String> first;
    private final List<String> second;
    private boolean cancelOutside;
    private float textSize = 15;
    private CharSequence title = "";
    private int padX, padY;
    private boolean useWeight;
    private String firstBefore = "", firstAfter = "", secondBefore = "", secondAfter = "";
    private OnPickListener listener;

    public DoublePicker(Activity activity, List<String> first, List<String> second) {
        this.activity = activity;
        this.first = first;
        this.second = second;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        cancelOutside = cancel;
    }

    /**
     * Ignored in this stub, so line spacing stays at the NumberPicker default; in the WheelPicker
     * library this multiplier sets the spacing between wheel items.
     */
    public void setLineSpaceMultiplier(float multiplier) {
    }

    /**
     * Here the size reaches only the labels beside the wheels, and the NumberPicker items keep
     * their default; in the library it sets the size of the wheel items.
     */
    public void setTextSize(int size) {
        textSize = size;
    }

    public void setTitleText(CharSequence title) {
        this.title = title;
    }

    public void setContentPadding(int x, int y) {
        padX = x;
        padY = y;
    }

    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    public void setFirstLabel(String before, String after) {
        firstBefore = before;
        firstAfter = after;
    }

    public void setSecondLabel(String before, String after) {
        secondBefore = before;
        secondAfter = after;
    }

    public void setOnPickListener(OnPickListener listener) {
        this.listener = listener;
    }

    public void show() {
        final Dialog dialog = new Dialog(activity);
        dialog.setCanceledOnTouchOutside(cancelOutside);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padX, padY, padX, padY);
        TextView head = new TextView(activity);
        head.setText(title);
        head.setGravity(Gravity.CENTER);
        root.addView(head);
        LinearLayout row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER_VERTICAL);
        final NumberPicker wheel1 = wheel(row, firstBefore, first, firstAfter);
        final NumberPicker wheel2 = wheel(row, secondBefore, second, secondAfter);
        root.addView(row);
        Button ok = new Button(activity);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onPicked(wheel1.getValue(), wheel2.getValue());
                }
            }
        });
        root.addView(ok);
        dialog.setContentView(root);
        dialog.show();
    }

    private NumberPicker wheel(LinearLayout row, String before, List<String> items, String after) {
        label(row, before);
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setMinValue(0);
        wheel.setMaxValue(items.size() - 1);
        wheel.setDisplayedValues(items.toArray(new String[0]));
        wheel.setWrapSelectorWheel(false);
        row.addView(wheel, useWeight
                ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1)
                : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        label(row, after);
        return wheel;
    }

    private void label(LinearLayout row, String text) {
        if (text != null && !text.isEmpty()) {
            TextView label = new TextView(activity);
            label.setText(text);
            label.setTextSize(textSize);
            row.addView(label);
        }
    }

    public interface OnPickListener {
        void onPicked(int selectedFirstIndex, int selectedSecondIndex);
    }
}
