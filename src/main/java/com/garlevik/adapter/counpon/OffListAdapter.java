/*
 * Shows a list of coupon beans in a RecyclerView, one counpon_list_item row per bean, filling the
 * row's text views from the bean at that position. onCreateViewHolder creates the rows, and the
 * holder gets its views through ButterKnife. onBindViewHolder then fills them. Taps and long
 * presses on a row go, with the row position, to the IOnItemClickListener given through
 * setOnItemClickListener; none of the row's buttons is wired here.
 */
package com.garlevik.adapter.counpon;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlevik.R;
import com.garlevik.entity.CounponListBean;
import com.garlevik.entity.RunClassBean;
import com.garlevik.listener.IOnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:下架列表
 */

public class OffListAdapter extends RecyclerView.Adapter<OffListAdapter.MyViewHolder> {
    private int viewId;
    private LayoutInflater inflater;
    private List<CounponListBean.ListBean> mDatas;
    private Context context;
    private Handler handler;
    private int currentPosition = 0;                        //当前点击的item position
    private List<RunClassBean.ListBean> listBeen = new ArrayList<>();


    public OffListAdapter(Context context, List<CounponListBean.ListBean> mDatas) {
        // The caller's list is kept by reference, not copied. It must not be null, since
        // getItemCount reads its size, and later changes to it show once the adapter is notified.
        this.mDatas = mDatas;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 接口回调的实现 ，通过set方法调用。点击item调用。
     */
    private IOnItemClickListener mOnItemClickListener;

    /**
     * Only rows bound after this call get tap handlers, so set the listener before the list is
     * first shown.
     */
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
        //设置数据
        final CounponListBean.ListBean bean = mDatas.get(position);
        holder.quanName.setText(bean.getQuanname());
        // Type 1 shows a currency sign with the amount, and every other type value shows a
        // discount mark with the rule value. For example, type 1 with amount 20 gives "￥" and
        // "20".
        if (bean.getType() == 1) {
            holder.zhe.setText("￥");
            holder.quanStyle.setText("抵用券");
            // Appending "" turns the value into a String before it is passed to setText.
            holder.zhekou.setText(bean.getAmount() + "");

        } else {
            holder.zhe.setText("折");
            holder.quanStyle.setText("折扣券");
            holder.zhekou.setText(bean.getRule() + "");
        }
        // A minimum price of zero or less shows the fixed zero-threshold text. A minimum price of
        // 50 gives "消费满50元可用".
        if (bean.getMinprice() > 0) {

            holder.quanMsg.setText("消费满" + bean.getMinprice() + "元可用");


        } else {
            holder.quanMsg.setText("消费满0元可用");
        }
        holder.remainder.setText("已领取" + bean.getLqnum() + "张");
        // Start and end times are shown as received, joined by a dash.
        holder.quanTime.setText("有效期:" + bean.getStarttime() + "—" + bean.getEndtime());

        if (mOnItemClickListener != null) {
            //设置点击监听
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onClick(position);
                }
            });
            //设置长按点击事件
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemClickListener.onLongClick(position);
                    // Returning true consumes the long press, so no click follows on release.
                    return true;
                }
            });
        }


    }

    /**
     * 创建ViewHolder
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //加载布局
        View view = inflater.inflate(R.layout.counpon_list_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.zhe)
        TextView zhe;
        @BindView(R.id.zhekou)
        TextView zhekou;
        @BindView(R.id.remainder)
        TextView remainder;
        @BindView(R.id.quan_style)
        TextView quanStyle;
        @BindView(R.id.quan_name)
        TextView quanName;
        @BindView(R.id.quan_msg)
        TextView quanMsg;
        @BindView(R.id.quan_time)
        TextView quanTime;
        @BindView(R.id.edit_btn)
        Button editBtn;
        @BindView(R.id.up_shelf)
        Button upShelf;
        @BindView(R.id.down_shelf)
        Button downShelf;


        public MyViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }
}
