/*
 * Shows a full-screen dialog with three PickerView wheels for year, month and day. The wheels are
 * bounded by the begin and end timestamps fixed in the constructor, and the chosen time goes to a
 * Callback on confirm. One shared Calendar, mSelectedTime, holds the selection. Wheel events in
 * onSelect change it, linkageMonthUnit rebuilds the month list and posts linkageDayUnit, which
 * rebuilds the day list and calls linkageTime to write the time into the start or end text. mtype
 * chooses which of the two texts is being edited, and tapping a row switches it and reloads the
 * wheels from that row's text.
 */
package com.garlevik.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlevik.R;
import com.garlevik.util.DateFormatUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 自定义日期选择控件，支持年月日的选择和设置
 */
public class CustomDatePicker implements View.OnClickListener, PickerView.OnSelectListener {

    private static final int MAX_MONTH_UNIT = 12;
    private static final int MAX_HOUR_UNIT = 23;
    private static final int MAX_MINUTE_UNIT = 59;
    /**
     * Milliseconds between updating the month list and updating the day list when a change is
     * animated; setSelectedTime without animation posts with 0 instead.
     */
    private static final long LINKAGE_DELAY_DEFAULT = 100;
    //滚动单位（时分）
    private static final int SCROLL_UNIT_HOUR = 0x1;
    private static final int SCROLL_UNIT_MINUTE = 0x1 << 1;
    private Dialog mPickerDialog;
    private PickerView mDpvYear, mDpvMonth, mDpvDay;

    private List<String> mYearUnits = new ArrayList<>();
    private List<String> mMonthUnits = new ArrayList<>();
    private List<String> mDayUnits = new ArrayList<>();
    private TextView tv_title;
    /**
     * Pads wheel labels to two digits, e.g. 3 becomes "03"; onSelect parses them back with
     * Integer.parseInt, which reads "03" as 3.
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("00");
    private Context mContext;
    private TextView end_timeImage, endTitle, end_time, start_timeImage, startTitle, start_time;
    private LinearLayout enndLayout, startLayout;
    private Callback mCallback;
    private boolean mCanShowPreciseTime;
    /**
     * 滚动单位
     */
    private int mScrollUnits = SCROLL_UNIT_HOUR | SCROLL_UNIT_MINUTE;
    /**
     * 可选开始时间与真正的开始时间
     */
    private int mBeginYear, mBeginMonth, mBeginDay;
    /**
     * 可选结束时间与真正的结束时间
     */
    private int mEndYear, mEndMonth, mEndDay;
    /**
     * 是否可弹出
     */
    private boolean mCanDialogShow;
    /**
     * 可设置的开始和结束时间
     */
    private Calendar mBeginTime, mEndTime;
    /**
     * 保存当前选择的时间
     */
    private Calendar mSelectedTime;
    private String endTime = "", startTime = "";
    /**
     * Which text the wheels edit: 0 for the start time, 1 for the end time. It starts at 0,
     * matching initView, which dims the end row.
     */
    private int mtype = 0;
    private int type=0;

    /**
     * 根据给定的时间戳返回日期选择控件对象（建议在调用方法 {@link #show} 或 {@link #setSelectedTime(long, boolean)} 设置好给定的时间）
     *
     * @param context         上下文
     * @param mCallback       回调方法
     * @param mBeginTimestamp 可设置的开始时间，不能为空
     * @param mEndTimestamp   可设置的结束时间，不能为空
     */
    public CustomDatePicker(Context context, Callback mCallback, long mBeginTimestamp, long mEndTimestamp) {
        // Both timestamps must be positive and strictly ordered. Otherwise no views are built and
        // mCanDialogShow stays false, so canShow() fails and each show method and public setter
        // returns early.
        if (context != null && mCallback != null && mBeginTimestamp > 0L && mBeginTimestamp < mEndTimestamp) {
            this.mContext = context;
            this.mCallback = mCallback;
            mBeginTime = Calendar.getInstance();
            mBeginTime.setTimeInMillis(mBeginTimestamp);
            mEndTime = Calendar.getInstance();
            mEndTime.setTimeInMillis(mEndTimestamp);
            mSelectedTime = Calendar.getInstance();
            // initView must run first, because initData fills the PickerViews it looks up.
            initView();
            initData();
            // mCanDialogShow is still false here and startTime is empty, so this call returns
            // false and leaves the selection at the begin time set by initData.
            setSelectedTime(startTime, true);
            mCanDialogShow = true;
        } else {
            mCanDialogShow = false;
        }
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // The dialog is centered and fills the whole window; its layout supplies the cancel and
        // confirm buttons, the three wheels and the start and end rows.
        mPickerDialog = new Dialog(mContext, R.style.date_picker_dialog);
        mPickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mPickerDialog.setContentView(R.layout.dialog_date_picker);
        Window window = mPickerDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        window.setBackgroundDrawableResource(R.drawable.bg_shape_00ffffff);
        mPickerDialog.findViewById(R.id.cancel).setOnClickListener(this);
        mPickerDialog.findViewById(R.id.tv_confirm).setOnClickListener(this);
        tv_title = mPickerDialog.findViewById(R.id.tv_title);
        mDpvYear = mPickerDialog.findViewById(R.id.dpv_year);
        mDpvYear.setOnSelectListener(this);
        mDpvMonth = mPickerDialog.findViewById(R.id.dpv_month);
        mDpvMonth.setOnSelectListener(this);
        mDpvDay = mPickerDialog.findViewById(R.id.dpv_day);
        mDpvDay.setOnSelectListener(this);
        start_timeImage = mPickerDialog.findViewById(R.id.start_timeImage);
        startTitle = mPickerDialog.findViewById(R.id.startTitle);
        start_time = mPickerDialog.findViewById(R.id.start_time);
        end_timeImage = mPickerDialog.findViewById(R.id.end_timeImage);
        endTitle = mPickerDialog.findViewById(R.id.endTitle);
        end_time = mPickerDialog.findViewById(R.id.end_time);
        enndLayout = mPickerDialog.findViewById(R.id.enndLayout);
        startLayout = mPickerDialog.findViewById(R.id.startLayout);
        // With mtype starting at 0, the end row begins dimmed with its marker hidden, so the start
        // row looks active.
        end_timeImage.setVisibility(View.INVISIBLE);
        endTitle.setTextColor(mContext.getResources().getColor(R.color.c_666666));
        end_time.setTextColor(mContext.getResources().getColor(R.color.c_666666));
        start_time.setText("" + startTime);
        end_time.setText("" + endTime);
        startLayout.setOnClickListener(this);
        enndLayout.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.cancel:
                break;
            // The callback receives only the current selection, whichever row is active; the row
            // texts themselves are not passed on.
            case R.id.tv_confirm:
                if (mCallback != null) {
                    mCallback.onTimeSelected(mSelectedTime.getTimeInMillis());
                }

                break;
            // Switching rows only acts when the mode actually changes. It restyles both rows and
            // reloads the wheels from the row's text without animation; if that text is empty,
            // setSelectedTime returns false and the wheels keep their previous selection.
            case R.id.startLayout:
                //开始时间
                if (mtype != 0) {
                    mtype = 0;
                    start_time.setVisibility(View.VISIBLE);
                    startTitle.setTextColor(mContext.getResources().getColor(R.color.c_333333));
                    start_time.setTextColor(mContext.getResources().getColor(R.color.c_333333));
                    end_timeImage.setVisibility(View.INVISIBLE);
                    endTitle.setTextColor(mContext.getResources().getColor(R.color.c_666666));
                    end_time.setTextColor(mContext.getResources().getColor(R.color.c_666666));
                    setSelectedTime(start_time.getText().toString(), false);
                }
                break;
            case R.id.enndLayout:

                //结束时间
                if (1 != mtype) {
                    mtype = 1;
                    start_time.setVisibility(View.INVISIBLE);
                    startTitle.setTextColor(mContext.getResources().getColor(R.color.c_666666));
                    start_time.setTextColor(mContext.getResources().getColor(R.color.c_666666));
                    end_timeImage.setVisibility(View.VISIBLE);
                    endTitle.setTextColor(mContext.getResources().getColor(R.color.c_333333));
                    end_time.setTextColor(mContext.getResources().getColor(R.color.c_333333));
                    setSelectedTime(end_time.getText().toString(), false);
                }
                break;
        }

        // This runs after every click except switching between start and end, which keeps the dialog open.
        if (v.getId() != R.id.startLayout && v.getId() != R.id.enndLayout
                && mPickerDialog != null && mPickerDialog.isShowing()) {
            mPickerDialog.dismiss();
        }
    }

    @Override
    public void onSelect(View view, String selectText) {
        // Empty or non-numeric labels are ignored, so the selection changes only for values that
        // parse as integers.
        if (view == null || TextUtils.isEmpty(selectText)) {
            return;
        }
        int selectVal;
        try {
            selectVal = Integer.parseInt(selectText);
        } catch (Throwable e) {
            return;
        }
        switch (view.getId()) {


            case R.id.dpv_year:
                mSelectedTime.set(Calendar.YEAR, selectVal);
                linkageMonthUnit(true, LINKAGE_DELAY_DEFAULT);
                break;
            // The month moves by a difference with add instead of set, because add pins the day to
            // the new month's length. For 2023-01-31 with "02" chosen, curMonth is 1, add(MONTH,
            // 1) gives 2023-02-28, whereas set would roll over into March.
            case R.id.dpv_month:
                int curMonth = mSelectedTime.get(Calendar.MONTH) + 1;
                mSelectedTime.add(Calendar.MONTH, selectVal - curMonth);
                linkageDayUnit(true, LINKAGE_DELAY_DEFAULT);
                break;
            // A day pick only changes the calendar field; no list is rebuilt and linkageTime is
            // not called here.
            case R.id.dpv_day:
                mSelectedTime.set(Calendar.DAY_OF_MONTH, selectVal);
                break;
            default:
                break;
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The selection starts at the begin time, which matches index 0 of each list built below.
        mSelectedTime.setTimeInMillis(mBeginTime.getTimeInMillis());

        mBeginYear = mBeginTime.get(Calendar.YEAR);
        // Calendar months are 0-based; the stored begin and end months are 1-based to match the
        // wheel labels.
        mBeginMonth = mBeginTime.get(Calendar.MONTH) + 1;
        mBeginDay = mBeginTime.get(Calendar.DAY_OF_MONTH);

        mEndYear = mEndTime.get(Calendar.YEAR);
        mEndMonth = mEndTime.get(Calendar.MONTH) + 1;
        mEndDay = mEndTime.get(Calendar.DAY_OF_MONTH);

        boolean isSameYear = mBeginYear == mEndYear;
        // Example: begin 2024-03-15 and end 2024-05-10 share the year but not the month, so months
        // run 03 to 05 and days 15 to 31, the length of March.
        boolean isSameMonth = isSameYear && mBeginMonth == mEndMonth;

        // The lists are pre-filled for every range. If begin and end share a month, they run from
        // the begin day to the end day of that month.
        if (!isSameYear) {
            //年不同
            initDateUnits(MAX_MONTH_UNIT,
                    mBeginTime.getActualMaximum(Calendar.DAY_OF_MONTH), MAX_HOUR_UNIT, MAX_MINUTE_UNIT);
        } else if (!isSameMonth) {
            //同年，月不同
            initDateUnits(mEndMonth, mBeginTime.getActualMaximum(Calendar.DAY_OF_MONTH), MAX_HOUR_UNIT, MAX_MINUTE_UNIT);
        } else {
            //同年同月
            initDateUnits(mEndMonth, mEndDay, MAX_HOUR_UNIT, MAX_MINUTE_UNIT);
        }
    }

    /**
     * 初始化日期单位，供滚动显示
     *
     * @param mEndMonth  结束时的月份
     * @param mEndDay    结束天
     * @param mEndHour   结束时
     * @param mEndMinute 结束分
     */
    private void initDateUnits(int mEndMonth, int mEndDay, int mEndHour, int mEndMinute) {
        // The lists are appended to, not cleared; initData is the only caller and runs once, from
        // the constructor, on empty lists.
        for (int i = mBeginYear; i <= mEndYear; i++) {
            mYearUnits.add(String.valueOf(i));
        }
        for (int i = mBeginMonth; i <= mEndMonth; i++) {
            mMonthUnits.add(mDecimalFormat.format(i));
        }
        for (int i = mBeginDay; i <= mEndDay; i++) {
            mDayUnits.add(mDecimalFormat.format(i));
        }
        // Index 0 of each wheel is the begin year, month and day, the same values initData put
        // into mSelectedTime.
        mDpvYear.setDataList(mYearUnits);
        mDpvYear.setSelected(0);
        mDpvMonth.setDataList(mMonthUnits);
        mDpvMonth.setSelected(0);
        mDpvDay.setDataList(mDayUnits);
        mDpvDay.setSelected(0);

        setCanScroll();
    }

    /**
     * 只有多于一个选项时才允许滚动
     */
    private void setCanScroll() {
        // Only initDateUnits calls this, so later list rebuilds in the linkage methods leave these
        // scroll flags as first set.
        mDpvYear.setCanScroll(mYearUnits.size() > 1);
        mDpvMonth.setCanScroll(mMonthUnits.size() > 1);
        mDpvDay.setCanScroll(mDayUnits.size() > 1);
    }

    /**
     * 根据当前选中时间，联动处理月单位
     *
     * @param isAnim is show scroll anim
     * @param delay  延时
     */
    private void linkageMonthUnit(final boolean isAnim, long delay) {
        // The month range depends on the selected year: the begin year starts at the begin month,
        // the end year stops at the end month, and years between cover 1 to 12. Example: begin
        // 2023-10 and end 2025-03 give 10 to 12 for 2023, 1 to 12 for 2024 and 1 to 3 for 2025.
        int curYear = mSelectedTime.get(Calendar.YEAR);
        int startMonth, endMonth;
        if (mBeginYear == mEndYear) {
            startMonth = mBeginMonth;
            endMonth = mEndMonth;
        } else if (curYear == mBeginYear) {
            startMonth = mBeginMonth;
            endMonth = MAX_MONTH_UNIT;
        } else if (curYear == mEndYear) {
            startMonth = 1;
            endMonth = mEndMonth;
        } else {
            startMonth = 1;
            endMonth = MAX_MONTH_UNIT;
        }
        mMonthUnits.clear();
        for (int i = startMonth; i <= endMonth; i++) {
            mMonthUnits.add(mDecimalFormat.format(i));
        }
        mDpvMonth.setDataList(mMonthUnits);
        // The old month is clamped into the new range, and the wheel index is its offset from
        // startMonth. Moving from 2024-11 to 2025 in the example above clamps 11 to 3, which
        // selects index 2.
        int currSelectedMonth = getValueInRange(mSelectedTime.get(Calendar.MONTH) + 1, startMonth, endMonth);
        mSelectedTime.set(Calendar.MONTH, currSelectedMonth - 1);
        mDpvMonth.setSelected(currSelectedMonth - startMonth);
        if (isAnim) {
            mDpvMonth.startAnim();
        }

        // The day list is rebuilt only when this post runs, even with a delay of 0, so the day and
        // the row text update after this method returns.
        mDpvMonth.postDelayed(new Runnable() {
            @Override
            public void run() {
                linkageDayUnit(isAnim, delay);
            }
        }, delay);
    }

    /**
     * 根据当前选中时间，联动处理天单位
     *
     * @param isAnim is show scroll anim
     * @param delay  延时
     */
    private void linkageDayUnit(boolean isAnim, long delay) {


        // Days are limited only in the begin and end months; other months use getActualMaximum of
        // the selected month, which follows leap years. Example: begin 2024-01-20 and end
        // 2024-03-05 give 20 to 31 in January, 1 to 29 in February 2024 and 1 to 5 in March.
        int Year, startDay, endDay, Month;
        Month = mSelectedTime.get(Calendar.MONTH) + 1;
        Year = mSelectedTime.get(Calendar.YEAR);
        if (mBeginYear == mEndYear && mBeginMonth == mEndMonth) {
            startDay = mBeginDay;
            endDay = mEndDay;
        } else if (Year == mBeginYear && Month == mBeginMonth) {
            startDay = mBeginDay;
            endDay = mSelectedTime.getActualMaximum(Calendar.DAY_OF_MONTH);
        } else if (Year == mEndYear && Month == mEndMonth) {
            startDay = 1;
            endDay = mEndDay;
        } else {
            startDay = 1;
            endDay = mSelectedTime.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        mDayUnits.clear();
        for (int i = startDay; i <= endDay; i++) {
            mDayUnits.add(mDecimalFormat.format(i));
        }
        mDpvDay.setDataList(mDayUnits);
        // As with months, the current day is clamped and the wheel index is its offset from
        // startDay, e.g. day 3 in a 20 to 31 range becomes 20 at index 0.
        int currSelectedDay = getValueInRange(mSelectedTime.get(Calendar.DAY_OF_MONTH), startDay, endDay);

        mSelectedTime.set(Calendar.DAY_OF_MONTH, currSelectedDay);
        mDpvDay.setSelected(currSelectedDay - startDay);
        if (isAnim) {
            mDpvDay.startAnim();
        }

        // Each rebuild ends by writing the new selection into the active row's text.
        linkageTime(isAnim, delay);
    }

    /**
     * 根据当前选中时间，更新开始或结束时间的显示
     *
     * @param isAnim is show scroll anim
     * @param delay  延时
     */
    private void linkageTime(boolean isAnim, long delay) {
        // Only the row chosen by mtype is updated; the other row keeps its text.
        if (mtype == 0) {
            start_time.setText("" + DateFormatUtils.long2Str(mSelectedTime.getTimeInMillis(), false));
        } else {
            end_time.setText("" + DateFormatUtils.long2Str(mSelectedTime.getTimeInMillis(), false));
        }
    }

    /**
     * 显示时间滚动选择对话框
     *
     * @param startTime 开始时间文本
     * @param endTime   结束时间文本
     */
    public void show(String startTime, String endTime) {
        if (!canShow()) {
            return;
        }
        this.startTime = startTime;
        this.endTime = endTime;
        start_time.setText(startTime);
        end_time.setText(endTime);
        // The wheels load from whichever row is active. An empty text leaves them unchanged, but
        // the dialog is still shown.
        setSelectedTime(mtype == 0 ? startTime : endTime, false);
        mPickerDialog.show();
    }

    /**
     * 是否可显示
     */
    private boolean canShow() {
        return mCanDialogShow && mPickerDialog != null;
    }

    /**
     * 设置保存的时间
     * 备注：未设置精确时间时，格式为 yyyy-MM-dd（共10位）
     * 设置精确时间时，格式为 yyyy-MM-dd HH:mm（共16位）
     *
     * @param selectedTime 选中的时间
     */
    public boolean setSelectedTime(String selectedTime, boolean isAnim) {
        if (!canShow()) {
            return false;
        }
        if (!TextUtils.isEmpty(selectedTime)) {
            // Parsing follows mCanShowPreciseTime, which is set through setCanShowPreciseTime; the
            // parsed millis then go through the clamping overload below.
            return setSelectedTime(DateFormatUtils.str2Long(selectedTime, mCanShowPreciseTime), isAnim);
        }
        return false;
    }

    /**
     * 显示选择起始时间
     *
     * @param selectedTimeMillis 选择起始时间的毫秒值
     */
    public void show(long selectedTimeMillis) {
        if (!canShow()) {
            return;
        }
        // Once canShow passes, the long overload always returns true, so the dialog always opens
        // here.
        if (setSelectedTime(selectedTimeMillis, false)) {
            mPickerDialog.show();
        }
    }

    /**
     * 设置保存的时间
     *
     * @param selectedTimeMillis 选中的时间，毫秒值
     * @return 是否设置成功
     */
    public boolean setSelectedTime(long selectedTimeMillis, boolean isAnim) {
        if (!canShow()) {
            return false;
        }
        // Out-of-range times are clamped rather than rejected: a value before the begin becomes
        // the begin time, and one after the end becomes the end time.
        selectedTimeMillis = selectedTimeMillis < mBeginTime.getTimeInMillis() ? mBeginTime.getTimeInMillis() :
                selectedTimeMillis > mEndTime.getTimeInMillis() ? mEndTime.getTimeInMillis() : selectedTimeMillis;
        mSelectedTime.setTimeInMillis(selectedTimeMillis);
        // The year list always covers the full begin-to-end span, so the wheel index is the year
        // minus mBeginYear, e.g. 2025 with a begin year of 2023 is index 2.
        mYearUnits.clear();
        for (int i = mBeginYear; i <= mEndYear; i++) {
            mYearUnits.add(String.valueOf(i));
        }
        mDpvYear.setDataList(mYearUnits);
        mDpvYear.setSelected(mSelectedTime.get(Calendar.YEAR) - mBeginYear);
        linkageMonthUnit(isAnim, isAnim ? LINKAGE_DELAY_DEFAULT : 0);
        return true;
    }

    /**
     * 设置是否可取消
     */
    public void setCancelable(boolean isCancelable) {
        if (!canShow()) {
            return;
        }
        mPickerDialog.setCancelable(isCancelable);
    }

    /**
     * 设置是否可显示为精确时间（精确到小时、分钟）
     */
    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        if (!canShow()) {
            return;
        }
        // initScrollUnit XORs both flags into mScrollUnits, so each call flips them whatever the
        // argument: from the default 0x3, the first call gives 0 and the next gives 0x3 again.
        initScrollUnit(SCROLL_UNIT_HOUR, SCROLL_UNIT_MINUTE);
        mCanShowPreciseTime = canShowPreciseTime;
    }

    /**
     * 初始化按指定单位划分的滚动单位
     *
     * @param scrollUnits SCROLL_UNIT_HOUR, SCROLL_UNIT_MINUTE
     */
    private void initScrollUnit(Integer... scrollUnits) {
        if (scrollUnits == null || scrollUnits.length == 0) {
            mScrollUnits = SCROLL_UNIT_HOUR | SCROLL_UNIT_MINUTE;
            return;
        }
        for (int scrollUnit : scrollUnits) {
            mScrollUnits ^= scrollUnit;
        }
    }

    /**
     * 设置是否支持滚动循环显示
     */
    public void setScrollLoop(boolean canLoop) {
        if (!canShow()) {
            return;
        }
        mDpvYear.setCanScrollLoop(canLoop);
        mDpvMonth.setCanScrollLoop(canLoop);
        mDpvDay.setCanScrollLoop(canLoop);
    }

    /**
     * 设置是否可滚动时显示动画
     */
    public void setCanShowAnim(boolean canShowAnim) {
        if (!canShow()) {
            return;
        }
        mDpvYear.setCanShowAnim(canShowAnim);
        mDpvMonth.setCanShowAnim(canShowAnim);
        mDpvDay.setCanShowAnim(canShowAnim);

    }

    /**
     * 释放资源
     */
    public void onDestroy() {
        // Nulling the dialog makes canShow false, so later show and setter calls return early, and
        // the null check makes a second onDestroy do nothing.
        if (mPickerDialog != null) {
            mPickerDialog.dismiss();
            mPickerDialog = null;
            mDpvYear.onDestroy();
            mDpvMonth.onDestroy();
            mDpvDay.onDestroy();
        }
    }

    /**
     * 判断给定的值是否在限定的区间内
     *
     * @param value 给定的值
     * @param start 限定的开始值
     * @param end   限定的结束值
     * @return 如果在限定区间内返回原值，否则返回离限定区间最近的值
     */
    private int getValueInRange(int value, int start, int end) {
        // Clamps value into [start, end]: (13, 1, 12) gives 12 and (0, 1, 12) gives 1.
        value = value < start ? start : value;
        value = value > end ? end : value;
        return value;
    }

    /**
     * Receives the confirmed selection from onClick in epoch milliseconds; the constructor accepts
     * no null callback.
     */
    public interface Callback {
        /**
         * 处理选中的时间回调
         *
         * @param timestamp 单位，毫秒
         */
        void onTimeSelected(long timestamp);
    }

}
