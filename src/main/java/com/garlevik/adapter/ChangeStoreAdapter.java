/*
 * Shows the stores with a single-choice check box whose checked state lives in each bean's select
 * flag, not in the views. A tap on the row only reports its position to the item listener. A tap
 * on the check box moves the selection to that store, redraws every row through
 * notifyDataSetChanged and, when a handler is set, tells it the new store id. Because the beans
 * are changed in place, the caller's list reflects the choice after a tap.
 */
package com.garlevik.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.garlevik.R;
import com.garlevik.entity.StoreListBean;
import com.garlevik.listener.IOnItemClickListener;

import java.util.List;

/**
 * Store rows with a check box; the current store is checked. Checking another store posts
 * what=1 with its id under "storeIds" to the handler.
 */
public class ChangeStoreAdapter extends RecyclerView.Adapter<ChangeStoreAdapter.ViewHolder> {
    private final List<StoreListBean.ListBean> mDatas;
    private final LayoutInflater inflater;
    private Handler handler;
    private IOnItemClickListener mOnItemClickListener;

    public ChangeStoreAdapter(Context context, List<StoreListBean.ListBean> datas) {
        this.mDatas = datas;
        inflater = LayoutInflater.from(context);
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_change_store, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final StoreListBean.ListBean bean = mDatas.get(position);
        holder.storeName.setText(bean.getName());
        // The checked state comes from the bean on every bind, so a recycled holder never carries
        // another store's tick.
        holder.selectPic.setChecked(bean.isSelect());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(position);
                }
            }
        });
        holder.selectPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CheckBox toggles itself on click, so tapping the already current store would
                // untick it. Re-checking and returning keeps exactly one store checked and sends
                // nothing.
                if (bean.isSelect()) {
                    holder.selectPic.setChecked(true);
                    return;
                }
                for (StoreListBean.ListBean other : mDatas) {
                    // Identity comparison clears every other store and marks this one. For
                    // example, tapping the third of three stores leaves the flags false, false,
                    // true.
                    other.setSelect(other == bean);
                }
                // Refreshes every row so that the row that lost its tick is redrawn too.
                notifyDataSetChanged();
                // The handler is optional here. Without one, the choice is only recorded in the
                // beans.
                if (handler != null) {
                    Message m = new Message();
                    Bundle bundle = new Bundle();
                    // Sent as an int under storeIds, unlike the String ids that the other adapters
                    // post.
                    bundle.putInt("storeIds", bean.getStoreid());
                    m.setData(bundle);
                    m.what = 1;
                    handler.sendMessage(m);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView storeName;
        final CheckBox selectPic;

        ViewHolder(View itemView) {
            super(itemView);
            storeName = (TextView) itemView.findViewById(R.id.store_name);
            selectPic = (CheckBox) itemView.findViewById(R.id.select_pic);
        }
    }
}
