/*
 * Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview), which no registry
 * serves: a dialog of up to three linked wheels (the second lists the items under the first's
 * pick, the third those under the second's) and a "确定" button that hands the three picked
 * positions to the listener. Items show getPickerViewText() (IPickerViewData) or toString().
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView {
    private final Context context;
    private ArrayList<?> items1;
    private ArrayList<? extends ArrayList<?>> items2;
    private ArrayList<? extends ArrayList<? extends ArrayList<?>>> items3;
    private String title = "";
    private boolean cyclic1, cyclic2, cyclic3;
    private int select1, select2;
    private OnOptionsSelectListener listener;
    private Dialog dialog;

    public OptionsPickerView(Context context, int id) {
        this.context = context;
    }

    /**
     * The linkage flag is ignored: the wheels are always linked, as the real picker does only when
     * linkage is true.
     */
    public <T> void setPicker(ArrayList<T> options1, ArrayList<? extends ArrayList<?>> options2,
                              ArrayList<? extends ArrayList<? extends ArrayList<?>>> options3, boolean linkage) {
        items1 = options1;
        items2 = options2;
        items3 = options3;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        this.cyclic1 = cyclic1;
        this.cyclic2 = cyclic2;
        this.cyclic3 = cyclic3;
    }

    public void setSelectOptions(int option1, int option2) {
        select1 = option1;
        select2 = option2;
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void show() {
        dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView head = new TextView(context);
        head.setText(title);
        head.setGravity(Gravity.CENTER);
        head.setPadding(0, 24, 0, 24);
        root.addView(head);
        LinearLayout wheels = new LinearLayout(context);
        final NumberPicker wheel1 = wheel(wheels, cyclic1);
        final NumberPicker wheel2 = wheel(wheels, cyclic2);
        final NumberPicker wheel3 = wheel(wheels, cyclic3);
        root.addView(wheels);
        Button ok = new Button(context);
        ok.setText("确定");
        root.addView(ok);
        fill(wheel1, items1, select1);
        fill(wheel2, items2 == null ? null : items2.get(wheel1.getValue()), select2);
        fill(wheel3, items3 == null ? null : items3.get(wheel1.getValue()).get(wheel2.getValue()), 0);
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(wheel2, items2 == null ? null : items2.get(newVal), 0);
                fill(wheel3, items3 == null ? null : items3.get(newVal).get(wheel2.getValue()), 0);
            }
        });
        wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(wheel3, items3 == null ? null : items3.get(wheel1.getValue()).get(newVal), 0);
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), wheel3.getValue());
                }
            }
        });
        dialog.setContentView(root);
        dialog.show();
    }

    private NumberPicker wheel(LinearLayout parent, boolean cyclic) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(cyclic);
        parent.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Shows items on wheel (hidden when there are none), at position select. */
    private static void fill(NumberPicker wheel, List<?> items, int select) {
        if (items == null || items.isEmpty()) {
            wheel.setVisibility(View.GONE);
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(0);
            return;
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setVisibility(View.VISIBLE);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(Math.min(select, texts.length - 1));
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3);
    }
}
