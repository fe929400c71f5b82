/*
 * Shows a list of strings in a RecyclerView, one order_balance_item row each, with "元" appended to
 * each text. onCreateViewHolder inflates a row, and its holder binds the two text views through
 * ButterKnife. onBindViewHolder fills the row and, if a click listener was already set when the
 * row is bound, forwards taps and long presses with the row's position. The constructor stores the
 * list it is given rather than a copy, so the item count follows whatever the caller later does to
 * that list.
 */
package com.garlevik.adapter.order;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlevik.R;
import com.garlevik.entity.RunClassBean;
import com.garlevik.listener.IOnItemClickListener;
import com.garlevik.util.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrderBalanceAdapter extends RecyclerView.Adapter<OrderBalanceAdapter.MyViewHolder> {

    // 声明布局加载器
    private LayoutInflater inflater;

    private Context context;

    //当前的位置
    private int currentPosition = 0;

    private int viewId;

    // 声明接口
    private IOnItemClickListener mOnItemClickListener;

    // 声明组件集合
    private List<String> mDatas;

    private List<RunClassBean.ListBean> listBeen = new ArrayList<>();

    private Handler handler;

    /**
     * datas must not be null, since getItemCount and onBindViewHolder read it directly.
     */
    public OrderBalanceAdapter(Context context, List<String> datas) {
        mDatas = datas;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 设置条目点击事件的监听
     */
    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    // 获取组件数量
    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    // 设置数据并监测事件
    @Override
    public void onBindViewHolder(final OrderBalanceAdapter.MyViewHolder holder, final int position) {
        //信息
        holder.itemName.setText(mDatas.get(position) + "元");


        //  能够接收到接口的数值进行事件的监听
        if (mOnItemClickListener != null) {
            // 点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured when this row was bound, not a position looked
                    // up at tap time.
                    mOnItemClickListener.onClick(position);
                }
            });
            // 长按事件
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemClickListener.onLongClick(position);
                    // Returning false leaves the long press unconsumed, so the view's own
                    // long-press handling still runs after the listener.
                    return false;
                }
            });
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // 加载布局文件
        View view = inflater.inflate(R.layout.order_balance_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    // 此处为日期转换
    public static String stampToDate(Long s) {

        String res;

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // Unboxes the argument, so a null s throws NullPointerException here.
        long lt = new Long(s);

        // The value is read as milliseconds since the epoch, which is how java.util.Date takes it.
        Date date = new java.util.Date(lt);

        // The returned text is whatever TimeUtil.getTimeFormatText builds from the Date.
        res = TimeUtil.getTimeFormatText(date);

        return res;

    }

    /**
     * Holds the row's two text views, which ButterKnife.bind fills from the row view in the
     * constructor.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        // 声明ViewHolder布局组件
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_meber)
        TextView itemMeber;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);


        }
    }
}
