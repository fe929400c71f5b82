/*
 * Lets the user pick a start time and an end time with two 24-hour pickers and hands both back as
 * text. onCreate inflates the layout, then binds views, sets up the pickers and registers click
 * handlers in that order, because each later step uses the pickers that initView finds. The
 * confirm button reads both pickers, builds "H:M" strings and a combined range string, and passes
 * all three to the yes-listener. Close forwards only to the no-listener. The dialog never
 * dismisses itself, so callers close it from their callbacks.
 */
package com.garlevik.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import com.garlevik.R;
import com.garlevik.util.AppUtils;

public class SelectTimeDialog extends Dialog {
    private TextView claose;
    private TextView authMer;
    private Context context;
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;
    private String yesStr;
    private String noStr;
    private TimePicker timePicker1,timePicker2;
    int endTime1,endTime2,startTime1,startTime2;
    String time1,time2,times;

    public void setNoOnclickListener(onNoOnclickListener noOnclickListener) {
        this.noOnclickListener = noOnclickListener;
    }

    public void setYesOnclickListener(onYesOnclickListener yesOnclickListener) {
        this.yesOnclickListener = yesOnclickListener;
    }

    public SelectTimeDialog(Context context) {
        super(context, R.style.hbDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_time_picker);
        // Touches outside are ignored, so the close text and the confirm button are the only ways
        // to reach a callback.
        this.setCanceledOnTouchOutside(false);
        initView();
        initData();
        initEvent();
    }

    private void initEvent() {
        timePicker1.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker timePicker, int i, int i1) {
                // Strings are built from raw ints, so minutes are not zero-padded: 9:05 becomes
                // "9:5".
                time1=i+":"+i1;
            }
        });
        timePicker2.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker timePicker, int i, int i1) {
                time2=i+":"+i1;
            }
        });
        authMer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a yes-listener, confirm neither reads the pickers nor updates the time
                // fields.
                if (yesOnclickListener != null) {
                    time1=timePicker1.getCurrentHour()+":"+timePicker1.getCurrentMinute();
                    time2=timePicker2.getCurrentHour()+":"+timePicker2.getCurrentMinute();
                    // time1 and time2 are read from the pickers on confirm, so the shown
                    // values are used even if a picker was never moved.
                    times= time1+" 至 "+time2;
                    // Example: with the pickers at 8:30 and 17:00, time1 is "8:30", time2 is
                    // "17:0", and times is the two joined by the separator string.
                    yesOnclickListener.onYesClick(times,time1,time2);
                }
            }
        });
        claose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a no-listener, tapping close does nothing.
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
    }

    private void initData() {
        TimeListener timeListener=new TimeListener();
        timePicker1.setOnTimeChangedListener(timeListener);
        TimeListener timeListener1=new TimeListener();
        timePicker2.setOnTimeChangedListener(timeListener1);
        timePicker1.setIs24HourView(true);
        timePicker2.setIs24HourView(true);
        // Both pickers start at 0:00, so confirming without touching them returns time1 and time2
        // as "0:0".
        timePicker1.setCurrentHour(0);
        timePicker1.setCurrentMinute(0);
        timePicker2.setCurrentHour(0);
        timePicker2.setCurrentMinute(0);
    }

    private void initView() {
        claose = (TextView) findViewById(R.id.close);
        authMer = (TextView) findViewById(R.id.auth_ok);
        timePicker1= (TimePicker) findViewById(R.id.timePic1);
        timePicker2= (TimePicker) findViewById(R.id.timePic2);
    }
    /**
     * Prints the hour and minute on each change and shows the same "h:.. m:.." text as a toast.
     */
    class TimeListener implements TimePicker.OnTimeChangedListener{
        @Override
        public void onTimeChanged(TimePicker timePicker, int i, int i1) {
            System.out.println("h:"+i+" m:"+i1);
            AppUtils.showToast(context,"h:"+i+" m:"+i1);
        }
    }

    /**
     * Receives the combined range first, then the start and end strings separately.
     */
    public interface onYesOnclickListener {
        void onYesClick(String times,String time1,String time2);
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }
}
