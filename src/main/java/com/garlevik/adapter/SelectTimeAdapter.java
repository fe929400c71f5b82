/*
 * Lists business day and time ranges as rows and lets the user change them with two-column wheel
 * pickers. Tapping a row's day area opens a picker over weekday names, and tapping its time area
 * opens one over the hours. The chosen pair is posted to the handler: what 1 with startDay and
 * endDay, or what 2 with startTime and endTime. The picked values are not written back into mDatas
 * here, so the host must update the list and refresh it. The context must be an Activity, because
 * both pickers cast it to one.
 */
package com.garlevik.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.DoublePicker;
import cn.qqtheme.framework.util.DateUtils;

import com.garlevik.R;
import com.garlevik.entity.RunClassBean;
import com.garlevik.entity.SelectTimeBean;
import com.garlevik.listener.IOnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class SelectTimeAdapter extends RecyclerView.Adapter<SelectTimeAdapter.MyViewHolder>{

    private int viewId;
    private Context context;
    private int currentPosition = 0;
    private List<SelectTimeBean> mDatas;
    private List<RunClassBean.ListBean> listBeen = new ArrayList<>();
    private IOnItemClickListener mOnItemClickListener;
    private LayoutInflater inflater;
    private Handler handler;

    /**
     * The handler passed here receives every picker result; setHandler can replace it later.
     */
    public SelectTimeAdapter(Context context, List<SelectTimeBean> mDatas, Handler handler) {
        this.mDatas = mDatas;
        this.context = context;
        this.handler = handler;
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(IOnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Each row only displays the bean's day and time strings.
        SelectTimeBean item = mDatas.get(position);

        holder.selectDay.setText(item.getDay());
        holder.selectTime.setText(item.getTime());

        // The pickers are not given the row position, so the handler's message does not say which
        // row was edited.
        holder.dayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBusinessDayPicker();
            }
        });
        holder.timeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBusinessTimePicker();
            }
        });

        // Click and long-click forwarding are attached only when a listener exists at bind time.
        if(mOnItemClickListener != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onClick(position);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemClickListener.onLongClick(position);
                    return false;
                }
            });
        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.run_time_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.select_day)
        TextView selectDay;
        @BindView(R.id.day_layout)
        LinearLayout dayLayout;
        @BindView(R.id.select_time)
        TextView selectTime;
        @BindView(R.id.time_layout)
        LinearLayout timeLayout;
        @BindView(R.id.del_time)
        TextView delTime;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 营业时间
     */
    public void onBusinessTimePicker() {
        // The cast throws ClassCastException if the adapter was built with a context that is not
        // an Activity.
        Activity activity = (Activity) context;

        // Start column: the hours 0 to 23, formatted through DateUtils.fillZero.
        final ArrayList<String> hourList = new ArrayList<>();
        for (int i = 0; i <= 23; i++) {
            hourList.add(DateUtils.fillZero(i));
        }

        final ArrayList<String> minuteList = new ArrayList<>();
        // The second column is built from the same 0 to 23 range, so both columns offer the same
        // 24 values.
        for (int i = 0; i <= 23; i++) {
            minuteList.add(DateUtils.fillZero(i));
        }

        final DoublePicker picker = new DoublePicker(activity, hourList, minuteList);
        picker.setCanceledOnTouchOutside(true);
        picker.setLineSpaceMultiplier(2.2f);
        picker.setTextSize(15);
        picker.setTitleText("营业时间");
        picker.setContentPadding(10, 8);
        picker.setUseWeight(true);
        picker.setFirstLabel("", "至");
        picker.setSecondLabel("", "");
        picker.setOnPickListener(new DoublePicker.OnPickListener() {
            @Override
            public void onPicked(int selectedFirstIndex, int selectedSecondIndex) {
                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putString("startTime",hourList.get(selectedFirstIndex));
                bundle.putString("endTime",minuteList.get(selectedSecondIndex));
                message.setData(bundle);
                message.what = 2;
                handler.sendMessage(message);
            }
        });
        picker.show();
    }

    /**
     * 营业日
     */
    public void onBusinessDayPicker() {
        // Both columns list the same seven day names in the same order, starting from Saturday.
        Activity activity = (Activity) context;
        final ArrayList<String> hourList = new ArrayList<>();
        hourList.add("周六");
        hourList.add("周日");
        hourList.add("周一");
        hourList.add("周二");
        hourList.add("周三");
        hourList.add("周四");
        hourList.add("周五");

        final ArrayList<String> minuteList = new ArrayList<>();
        minuteList.add("周六");
        minuteList.add("周日");
        minuteList.add("周一");
        minuteList.add("周二");
        minuteList.add("周三");
        minuteList.add("周四");
        minuteList.add("周五");

        final DoublePicker picker = new DoublePicker(activity, hourList, minuteList);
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
                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putString("startDay",hourList.get(selectedFirstIndex));
                bundle.putString("endDay",minuteList.get(selectedSecondIndex));
                message.setData(bundle);
                message.what = 1;
                handler.sendMessage(message);
            }
        });
        picker.show();
    }
}
