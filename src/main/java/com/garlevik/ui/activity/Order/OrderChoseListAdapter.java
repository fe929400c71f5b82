/*
 * Shows OrderChoseListBean items as selectable rows in a RecyclerView. It works like the grid
 * adapter but without sizing the rows. setData copies the items into the adapter and stores a
 * caller index. Clicking a row flips the bean's select flag between 1 and 0, then reports the
 * bean, that index and the row position to the listener. The row's look only changes on its next
 * bind.
 */
package com.garlevik.ui.activity.Order;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlevik.R;

import java.util.ArrayList;
import java.util.List;

public class OrderChoseListAdapter extends RecyclerView.Adapter {
    /**
     * Refilled by setData. The bean objects are shared with the caller, so select changes made
     * here show in the caller's beans too.
     */
    private List<OrderChoseListBean> mDatas = new ArrayList<>();
    private Handler handler;
    OnChoseItemClickListener mOnItemClickListener;

    public interface OnChoseItemClickListener {
        void onChoseItemClickListener(OrderChoseListBean bean, int pos, int position);
    }

    /**
     * The index passed to setData. It is returned unchanged with every click.
     */
    private int pos;

    public OrderChoseListAdapter(Context context) {
        this.context = context;
    }

    /**
     * datas must not be null. Each call replaces the previous items rather than appending to them.
     */
    public void setData(List<OrderChoseListBean> datas, int po) {
        mDatas.clear();
        mDatas.addAll(datas);
        pos = po;
        notifyDataSetChanged();
    }

    public void setHandler(Handler h) {
        this.handler = h;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * This must be set before the first click, because onClick calls it with no null check.
     */
    public void setOnChoseItemClickListener(OnChoseItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    private Context context;
    private List<OrderChoseListBean> listBeen = new ArrayList<>();
    private String state = "0";

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_order_chose_list, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shopName)
        TextView shopName;
        @BindView(R.id.choseImage)
        ImageView choseImage;
        @BindView(R.id.alllayout)
        RelativeLayout alllayout;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final OrderChoseListBean bean = mDatas.get(position);
        viewHolder.shopName.setText(bean.getName());
        // Only a select value of 1 shows the highlighted background and the check image. Other
        // values show the plain look.
        if (1 == bean.getSelect()) {
            viewHolder.alllayout.setBackgroundResource(R.drawable.bg_shape_radius5_e5ecff);
            viewHolder.choseImage.setVisibility(View.VISIBLE);
        } else {
            viewHolder.choseImage.setVisibility(View.GONE);
            viewHolder.alllayout.setBackgroundResource(R.drawable.bg_shape_radius5_f3f3f3);
        }
        // The handler keeps the bean and position from this bind. A click toggles the flag first,
        // then notifies the listener.
        viewHolder.alllayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (1 == bean.getSelect()) {
                    bean.setSelect(0);
                } else {
                    bean.setSelect(1);
                }
                mOnItemClickListener.onChoseItemClickListener(bean, pos, position);
            }
        });
    }
}
