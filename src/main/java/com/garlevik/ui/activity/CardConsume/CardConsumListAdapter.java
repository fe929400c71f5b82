/*
 * Shows OrderBean records as RecyclerView rows with shop name, card type, order type and time.
 * Callers push each page of results through setData, which either replaces or extends mDatas and
 * then redraws every row. onCreateViewHolder inflates a row whose views ViewHolder binds by id,
 * and onBindViewHolder fills them from the bean at that position.
 */
package com.garlevik.ui.activity.CardConsume;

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
import com.garlevik.ui.activity.Order.OrderBean;

import java.util.ArrayList;
import java.util.List;

public class CardConsumListAdapter extends RecyclerView.Adapter {
    private Context context;
    private Handler handler;
    //外部传来的数据
    private List<OrderBean> mDatas = new ArrayList<>();
    private List<OrderBean> listBeen = new ArrayList<>();
    private String state = "0";

    public CardConsumListAdapter(Context context) {
        this.context = context;
    }

    // 刷新数据
    public void setData(List<OrderBean> data, boolean isMore) {
        if (!isMore) {
            mDatas.clear();
        }
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /*item点击事件*/
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cardconsum_order_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder myViewHolder = (ViewHolder) holder;
        final OrderBean bean = mDatas.get(position);
        myViewHolder.shopName.setText(bean.getName());
        // Prepending "" makes each value a String through concatenation, so setText takes the text
        // overload. If a getter returns null, the row shows the word null.
        myViewHolder.cardType.setText("" + bean.getCardtype());
        myViewHolder.orderType.setText("" + bean.getType());
        myViewHolder.orderTime.setText("" + bean.getAddtime());
    }

    /* ViewHolder */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shopName)
        TextView shopName;
        @BindView(R.id.cardType)
        TextView cardType;
        @BindView(R.id.orderType)
        TextView orderType;
        @BindView(R.id.orderTime)
        TextView orderTime;
        @BindView(R.id.allLayout)
        LinearLayout allLayout;

        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from the inflated row, so they are usable once the
            // constructor returns.
            ButterKnife.bind(this, view);
        }
    }


    /**
     * 提供给外界的item事件
     */
    public interface OnItemClickListener {
        void onItemClickListener(OrderBean orderBean);
    }

    OnItemClickListener mOnItemClickListener;
}
