/*
 * Lets the user set up to two business-hour rows, each a day range plus a time range, and returns
 * them to the caller. Existing rows arrive as a DayBean list under "dayBeen" and fill the rows in
 * initView. Day ranges come from a two-wheel picker and time ranges from SelectTimeDialog, with
 * selectId telling the dialog callback which row to fill. The complete button rebuilds the list
 * from rows that have both texts and returns it under "yyTime" with code 1008. A key press returns
 * the list after clearing it, with code 10010.
 */
package com.garlevik.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DoublePicker;

import com.garlevik.R;
import com.garlevik.adapter.SelectTimeAdapter;
import com.garlevik.base.BaseActivity;
import com.garlevik.dialog.SelectTimeDialog;
import com.garlevik.entity.DayBean;
import com.garlevik.entity.SelectTimeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 营业时间选择
 */
public class RunTimeActivity extends BaseActivity {
    @BindView(R.id.ivLiftBack)
    ImageView ivLiftBack;
    @BindView(R.id.llLeftGoBack)
    LinearLayout llLeftGoBack;
    @BindView(R.id.tvCenterTitle)
    TextView tvCenterTitle;
    @BindView(R.id.ivRightComplete)
    ImageView ivRightComplete;
    @BindView(R.id.tvRightCancel)
    TextView tvRightCancel;
    @BindView(R.id.tvRightComplete)
    TextView tvRightComplete;
    @BindView(R.id.llRight)
    LinearLayout llRight;
    @BindView(R.id.time_layout)
    LinearLayout timeLayout;
    @BindView(R.id.del_time)
    TextView delTime;
    @BindView(R.id.select_day)
    TextView selectDay;
    @BindView(R.id.select_time)
    TextView selectTime;
    @BindView(R.id.add_time)
    TextView addTime;
    @BindView(R.id.yysd)
    LinearLayout yysd;
    @BindView(R.id.select_day_two)
    TextView selectDayTwo;
    @BindView(R.id.select_time_two)
    TextView selectTimeTwo;
    @BindView(R.id.del_time_two)
    TextView delTimeTwo;
    @BindView(R.id.yysd_two)
    LinearLayout yysdTwo;
    @BindView(R.id.day_layout_two)
    LinearLayout dayLayoutTwo;
    @BindView(R.id.time_layout_two)
    LinearLayout timeLayoutTwo;
    @BindView(R.id.day_layout)
    LinearLayout dayLayout;
    private Context context;
    private SelectTimeAdapter selectTimeAdapter;
    private List<SelectTimeBean> timeBeenList=new ArrayList<>();
    private SelectTimeDialog timeDialog;
    private int houre;
    private int minute;
    /**
     * Holds 1 or 2 to say which row the open time dialog writes to. It is set just before each
     * show() call.
     */
    private int selectId;
    private ArrayList<DayBean> dayList=new ArrayList<>();
    private String startDay;
    private String endDay;
    private String startDayTwo;
    private String endDayTwo;
    private String startTimeTwo;
    private String endTimeTwo;
    SelectTimeBean selectTimeBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_run_time);
        ButterKnife.bind(this);
        context=RunTimeActivity.this;
        // The extra must be a DayBean ArrayList. If it is missing, dayList is null and initView
        // throws on size().
        dayList= (ArrayList<DayBean>) getIntent().getSerializableExtra("dayBeen");
        initView();
        listener();

    }

    private void initDialog(){
        //动态加载弹出窗口
        timeDialog = new SelectTimeDialog(context);
        timeDialog.setNoOnclickListener(new SelectTimeDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                timeDialog.dismiss();
            }
        });
        timeDialog.setYesOnclickListener(new SelectTimeDialog.onYesOnclickListener() {
            @Override
            public void onYesClick(String date,String startTime,String endTime) {
                timeShow(startTime,endTime);
                timeDialog.dismiss();
            }
        });
    }

    private void timeShow(String startTime,String endTime){
        // Rejects null, empty, or the literal text "null" for either end. In that case it shows a
        // toast and leaves the row unchanged.
        if (startTime==null||"".equals(startTime)||"null".equals(startTime)||endTime==null||"".equals(endTime)||"null".equals(endTime)){
            toastShow("营业日的开始时间或结束时间未选择");
            return;
        }

        // Each time must be H:M with numeric parts. A missing colon throws
        // ArrayIndexOutOfBoundsException, and non-digits throw NumberFormatException.
        String[] strings=startTime.split(":");
        int starth=Integer.parseInt(strings[0]);
        int startm=Integer.parseInt(strings[1]);

        String[] ends=endTime.split(":");
        int endh=Integer.parseInt(ends[0]);
        int endm=Integer.parseInt(ends[1]);

        String startTimeH="";
        String startTimeM="";
        String endTimeH="";
        String endTimeM="";
        // Pads each part to two digits. For example, start "9:5" and end "18:30" give 09, 05, 18
        // and 30.
        if (starth<10){
            startTimeH="0"+starth;
        }else {
            startTimeH=starth+"";
        }
        if (startm<10){
            startTimeM="0"+startm;
        }else {
            startTimeM=startm+"";
        }
        if (endh<10){
            endTimeH="0"+endh;
        }else {
            endTimeH=endh+"";
        }
        if (endm<10){
            endTimeM="0"+endm;
        }else {
            endTimeM=endm+"";
        }
        // The text puts a space after each colon, as in "09: 05-18: 30". This exact text is what
        // the complete button stores as the row's time.
        if (selectId==1){
            selectTime.setText(startTimeH+": "+startTimeM+"-"+endTimeH+": "+endTimeM);
        }else {
            selectTimeTwo.setText(startTimeH+": "+startTimeM+"-"+endTimeH+": "+endTimeM);
        }

    }
    @OnClick({R.id.ivLiftBack, R.id.tvRightComplete, R.id.day_layout, R.id.time_layout, R.id.del_time, R.id.day_layout_two, R.id.time_layout_two, R.id.del_time_two, R.id.add_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The time cases rely on initView having built timeDialog before any click arrives.
            case R.id.time_layout_two:
                selectId=2;
                timeDialog.show();
                break;
            case R.id.del_time_two:
                // Removing row two hides both delete buttons and brings back the add button. It
                // also clears row two's texts so complete skips it.
                yysdTwo.setVisibility(View.GONE);
                delTime.setVisibility(View.GONE);
                delTimeTwo.setVisibility(View.GONE);
                addTime.setVisibility(View.VISIBLE);
                selectDayTwo.setText("");
                selectDayTwo.setHint("选择营业日");
                selectTimeTwo.setText("");
                selectTimeTwo.setHint("选择营业时段");
                break;
            case R.id.add_time:
                // Adding shows both rows and both delete buttons. The add button is hidden while
                // two rows are shown, which caps the screen at two rows.
                yysdTwo.setVisibility(View.VISIBLE);
                yysd.setVisibility(View.VISIBLE);
                delTime.setVisibility(View.VISIBLE);
                delTimeTwo.setVisibility(View.VISIBLE);
                addTime.setVisibility(View.GONE);
                break;
            case R.id.del_time:
                // Hides row one and clears its texts so complete drops it. Row two keeps its
                // values.
                yysd.setVisibility(View.GONE);
                delTime.setVisibility(View.GONE);
                delTimeTwo.setVisibility(View.GONE);
                addTime.setVisibility(View.VISIBLE);
                selectDay.setText("");
                selectDay.setHint("选择营业日");
                selectTime.setText("");
                selectTime.setHint("选择营业时段");
                break;
            case R.id.time_layout:
                selectId=1;
                timeDialog.show();
                break;
            case R.id.day_layout:
                onBusinessDayPicker(1);
                break;
            case R.id.day_layout_two:
                onBusinessDayPicker(2);
                break;
            case R.id.ivLiftBack:
                setResult(1009);
                finish();
                break;
            case R.id.tvRightComplete:
                // The outgoing list is rebuilt from scratch. A row counts only if both its day and
                // time texts are non-empty, and row one is added before row two.
                dayList.clear();
                if (!"".equals(selectDay.getText().toString())&&!"".equals(selectTime.getText().toString())){
                    DayBean dayBean=new DayBean();
                    dayBean.setDay(selectDay.getText().toString());
                    dayBean.setTime(selectTime.getText().toString());
                    dayList.add(dayBean);
                }

                if (!"".equals(selectDayTwo.getText().toString())&&!"".equals(selectTimeTwo.getText().toString())){
                    DayBean dayBean=new DayBean();
                    dayBean.setDay(selectDayTwo.getText().toString());
                    dayBean.setTime(selectTimeTwo.getText().toString());
                    dayList.add(dayBean);
                }

                // With zero usable rows, the screen stays open and shows a toast instead of
                // returning.
                if (dayList.size()>0){
                    Intent intent=new Intent();
                    intent.putExtra("yyTime",dayList);
                    setResult(1008,intent);
                    finish();
                }else {
                    toastShow("未选择营业时间");
                }
                break;
        }
    }

    private void initView(){
        ivLiftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvCenterTitle.setText("营业时间");
        tvRightComplete.setText("完成");
        tvRightComplete.setVisibility(View.VISIBLE);
        // Two entries fill both rows. Any other non-zero count fills only row one from entry 0 and
        // keeps the add button available. No entries show an empty row one.
        if (dayList.size()>0){
            if (dayList.size()==2){
                yysdTwo.setVisibility(View.VISIBLE);
                yysd.setVisibility(View.VISIBLE);
                delTime.setVisibility(View.VISIBLE);
                delTimeTwo.setVisibility(View.VISIBLE);
                addTime.setVisibility(View.GONE);
                selectDay.setText(dayList.get(0).getDay());
                selectDayTwo.setText(dayList.get(1).getDay());
                selectTime.setText(dayList.get(0).getTime());
                selectTimeTwo.setText(dayList.get(1).getTime());
            }else {
                yysdTwo.setVisibility(View.GONE);
                delTimeTwo.setVisibility(View.GONE);
                yysd.setVisibility(View.VISIBLE);
                delTime.setVisibility(View.GONE);
                addTime.setVisibility(View.VISIBLE);
                selectDay.setText(dayList.get(0).getDay());
                selectTime.setText(dayList.get(0).getTime());
            }
        }else {
            yysdTwo.setVisibility(View.GONE);
            delTimeTwo.setVisibility(View.GONE);
            yysd.setVisibility(View.VISIBLE);
            delTime.setVisibility(View.GONE);
            addTime.setVisibility(View.VISIBLE);
        }
        // The dialog is built last so the time cases in onViewClicked have something to show.
        initDialog();
    }

    /**
     * 营业日选择
     */
    public void onBusinessDayPicker(final int position){
        Activity activity=(Activity) context;
        // Both wheels list the same seven days starting from Saturday, so picked indices map
        // straight back into these lists.
        final ArrayList<String> sei=new ArrayList<>();
        sei.add("周六");
        sei.add("周日");
        sei.add("周一");
        sei.add("周二");
        sei.add("周三");
        sei.add("周四");
        sei.add("周五");
        final ArrayList<String> eidi=new ArrayList<>();
        eidi.add("周六");
        eidi.add("周日");
        eidi.add("周一");
        eidi.add("周二");
        eidi.add("周三");
        eidi.add("周四");
        eidi.add("周五");
        final DoublePicker picker = new DoublePicker(activity,sei,eidi);
        picker.setCanceledOnTouchOutside(true);
        picker.setLineSpaceMultiplier(2.2f);
        picker.setTextSize(15);
        picker.setTitleText("营业日");
        picker.setContentPadding(10, 8);
        picker.setUseWeight(true);
        picker.setFirstLabel("", "至");
        picker.setSecondLabel("", "");
        picker.setOnPickListener(new DoublePicker.OnPickListener() {
            @Override
            public void onPicked(int selectedFirstIndex, int selectedSecondIndex) {
                // position 1 writes row one; any other value writes row two. The shown text is the
                // start and end names joined by 至, so indices 2 and 6 give 周一至周五.
                if (position==1){
                    startDay=sei.get(selectedFirstIndex);
                    endDay=eidi.get(selectedSecondIndex);
                    selectDay.setText(sei.get(selectedFirstIndex)+"至"+eidi.get(selectedSecondIndex));
                }else {
                    startDayTwo=sei.get(selectedFirstIndex);
                    endDayTwo=eidi.get(selectedSecondIndex);
                    selectDayTwo.setText(sei.get(selectedFirstIndex)+"至"+eidi.get(selectedSecondIndex));
                }
            }
        });
        picker.show();
    }

    private void listener() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The list is cleared first, so any result set below carries an empty "yyTime" list.
        dayList.clear();
        if (keyCode==event.getKeyCode()){
            Intent intent=new Intent();
            intent.putExtra("yyTime",dayList);
            setResult(10010,intent);
        }
        // Passing the key on to the superclass keeps its key handling after the result is set.
        return super.onKeyDown(keyCode, event);
    }

}
