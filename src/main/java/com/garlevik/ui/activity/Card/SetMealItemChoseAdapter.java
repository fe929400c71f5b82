/*
 * RecyclerView adapter that shows each item as a checkbox with its name next to a price labelled
 * "元/次". Each item's chosen flag holds the selection. A tap on the checkbox, or on the row when a
 * click listener is set, flips both the checkbox and that flag. setData keeps the caller's list
 * itself, so the activity reads the selection back through getData.
 */
package com.garlevik.ui.activity.Card;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlevik.R;
import com.garlevik.entity.SetMealItemBean;
import com.garlevik.listener.IOnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class SetMealItemChoseAdapter extends RecyclerView.Adapter<SetMealItemChoseAdapter.MyViewHolder> {
    /**
     * Starts as an empty list so getItemCount works before any data arrives.
     */
    private List<SetMealItemBean.ListBean> mDatas = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    private IOnItemClickListener mOnItemClickListener;
    private Handler handler;
    private int viewId;

    public SetMealItemChoseAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<SetMealItemBean.ListBean> mDatas) {
        // Clearing the list that is being set again would empty it
        if (this.mDatas != mDatas && this.mDatas.size() > 0) {
            this.mDatas.clear();
        }
        // Keeps a reference to the caller's list, so later changes to it show after the next
        // notify.
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setOnItemClickListener(IOnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final SetMealItemBean.ListBean itemBean = mDatas.get(position);

        holder.itemName.setText(itemBean.getName());
        holder.itemPrice.setText(itemBean.getPrice() + "元/次");

        // Set on every bind because rows are recycled and would otherwise keep another item's
        // check state.
        if (itemBean.isChoseType()) {
            holder.itemName.setChecked(true);
        } else {
            holder.itemName.setChecked(false);
        }

        // itemBean is the same object as mDatas.get(position) at bind time, so the flag read and
        // the flag written are one value.
        holder.itemName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemBean.isChoseType()) {
                    holder.itemName.setChecked(false);
                    mDatas.get(position).setChoseType(false);
                }else {
                    holder.itemName.setChecked(true);
                    mDatas.get(position).setChoseType(true);
                }
            }
        });

        // The row toggle is installed only when a listener is set; the listener itself is never
        // called here.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the checkbox rather than the flag; they match because each toggle
                    // updates both.
                    if (holder.itemName.isChecked()) {
                        holder.itemName.setChecked(false);
                        mDatas.get(position).setChoseType(false);
                    } else {
                        holder.itemName.setChecked(true);
                        mDatas.get(position).setChoseType(true);
                    }
                }
            });
        }
    }


    /**
     * Returns the live list, not a copy.
     */
    public List<SetMealItemBean.ListBean> getData() {
        return mDatas;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View itemview = inflater.inflate(R.layout.setmeal_items, parent, false);
        MyViewHolder holder = new MyViewHolder(itemview);
        return holder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_name)
        CheckBox itemName;
        @BindView(R.id.item_price)
        TextView itemPrice;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
