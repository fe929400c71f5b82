/*
 * Shows orders in a RecyclerView. Each row inflates order_list_item, a MyViewHolder binds its four
 * text fields, and onBindViewHolder fills them from the matching OrderListBean.ListBean. The list
 * passed to the constructor is kept by reference, so getItemCount and binding read its current
 * contents. Taps are wired only when an IOnItemClickListener was set before binding. A tap reports
 * the position and opens OrderDetailActivity with the order id, and adds the state as payType only
 * when it equals 10000.
 */
package com.garlevik.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlevik.R;
import com.garlevik.entity.OrderListBean;
import com.garlevik.entity.RunClassBean;
import com.garlevik.listener.IOnItemClickListener;
import com.garlevik.ui.activity.Order.OrderDetailActivity;
import com.garlevik.util.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.MyViewHolder> {
    private List<OrderListBean.ListBean> mDatas;
    private Context context;
    private LayoutInflater inflater;
    private Handler handler;
    private IOnItemClickListener mOnItemClickListener;
    private int currentPosition = 0;
    private int viewId;
    private List<RunClassBean.ListBean> listBeen = new ArrayList<>();

    /**
     * state is kept as viewId and later decides whether the detail screen gets a payType extra.
     */
    public OrderListAdapter(Context context, List<OrderListBean.ListBean> datas, int state) {
        this.mDatas = datas;
        this.context = context;
        this.viewId=state;
        inflater = LayoutInflater.from(context);
    }
    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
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
        final OrderListBean.ListBean bean = mDatas.get(position);
        holder.oriderNo.setText(bean.getOutsn());
        holder.orderAmount.setText(bean.getPayamount() + "");
        holder.orderName.setText(bean.getCardname());
        // addtime holds seconds as text, and parseLong throws NumberFormatException on non-numeric
        // text. Multiplying by 1000 turns "1500000000" into 1500000000000 milliseconds for
        // stampToDate.
        holder.orderTime.setText(stampToDate(Long.parseLong(bean.getAddtime()) * 1000));

        // Rows bound while no listener is set get no click handlers, so setOnItemClickListener
        // must be called before the list is shown.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured at bind time, so it refers to the row's index
                    // when it was last bound.
                    mOnItemClickListener.onClick(position);
                    if(viewId==10000){
                        Intent intent=new Intent(context, OrderDetailActivity.class);
                        // Both branches pass the order id under "orderId"; only the 10000 branch
                        // also passes viewId as "payType".
                        intent.putExtra("orderId", bean.getOid());
                        intent.putExtra("payType",viewId);
                        context.startActivity(intent);
                    }else{
                        Intent intent = new Intent(context, OrderDetailActivity.class);
                        intent.putExtra("orderId", bean.getOid());
                        context.startActivity(intent);
                    }
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemClickListener.onLongClick(position);
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.order_list_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }


    /**
     * Holder whose four TextView fields are filled by ButterKnife.bind, using the ids in their
     * annotations.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.orider_no)
        TextView oriderNo;
        @BindView(R.id.order_name)
        TextView orderName;
        @BindView(R.id.order_amount)
        TextView orderAmount;
        @BindView(R.id.order_time)
        TextView orderTime;


        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Wraps the millisecond count in a Date and returns the text that TimeUtil.getTimeFormatText
     * produces for it.
     */
    public static String stampToDate(Long stamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Long lt = new Long(stamp);
        Date date = new Date(lt);
        return TimeUtil.getTimeFormatText(date);
    }
}
