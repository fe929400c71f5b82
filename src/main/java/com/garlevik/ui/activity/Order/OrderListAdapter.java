/*
 * Shows orders as rows in a RecyclerView: setData either replaces or extends the backing list, and
 * each row shows shop name, card type, order type, time and paid amount as text. A tap anywhere on
 * a row hands that row's OrderBean to the click listener the activity registers.
 */
package com.garlevik.ui.activity.Order;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlevik.R;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter {
    private Context context;
    private Handler handler;
    /**
     * Backing list for the rows; setData only clears and refills it, never replacing the instance.
     */
    private List<OrderBean> mDatas = new ArrayList<>();
    private List<OrderBean> listBeen = new ArrayList<>();
    private String state = "0";

    public OrderListAdapter(Context context) {
        this.context = context;

    }

    /**
     * With isLoadMore false the old rows are dropped first, so the activity passes false for page
     * 1 and true for later pages; an empty list with false leaves the adapter empty.
     */
    public void setData(List<OrderBean> name, boolean isLoadMore) {
        if (!isLoadMore) {//不是加载更多，清除原数据
            mDatas.clear();
        }
        mDatas.addAll(name);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClickListener(OrderBean integrityBean);
    }


    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public int getItemCount() {
        // The null check guards a field that is initialised at construction and never reassigned
        // here.
        return mDatas == null ? 0 : mDatas.size();
    }


    OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder holder1 = (ViewHolder) holder;
        // The bean is captured as final so the click handler reports this row's order even after
        // the holder is recycled and rebound.
        final OrderBean bean = mDatas.get(position);
        holder1.shopName.setText(bean.getName());
        // Values are concatenated with "" so non-string fields can go to setText as text.
        holder1.cardType.setText("" + bean.getCardtype());
        holder1.orderType.setText("" + bean.getType());
        holder1.orderTime.setText("" + bean.getAddtime());
        holder1.orderMoey.setText("" + bean.getPayamount());
        holder1.allLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickListener.onItemClickListener(bean);
            }
        });
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shopName)
        TextView shopName;
        @BindView(R.id.cardType)
        TextView cardType;
        @BindView(R.id.orderType)
        TextView orderType;
        @BindView(R.id.orderTime)
        TextView orderTime;
        @BindView(R.id.orderMoey)
        TextView orderMoey;
        @BindView(R.id.allLayout)
        LinearLayout allLayout;

        /**
         * Binding in the constructor lets each recycled holder reuse its looked-up views instead
         * of searching the row again on every bind.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
