/*
 * Lists package items, each a checkbox labelled with the item name plus a price per use, and
 * reports checking and unchecking to a Handler. Checked state is kept by position in checkedStates
 * and restored on every bind, so recycled rows show their own state. A change can come from
 * tapping the box itself or from tapping the row. Both paths post a message with the position
 * under itemPositon and the item under itemEntity, what 2 for checked and what 1 for unchecked.
 * setHandler must be called before the first change.
 */
package com.garlevik.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.SparseBooleanArray;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlevik.R;
import com.garlevik.entity.SetMealItemBean;
import com.garlevik.listener.IOnItemClickListener;

import java.util.List;

public class SetMealItemAdapter extends RecyclerView.Adapter<SetMealItemAdapter.MyViewHolder>{

    private int viewId;
    private Context context;
    private LayoutInflater inflater;
    private IOnItemClickListener mOnItemClickListener;
    private Handler handler;

    private List<SetMealItemBean.ListBean> mDatas;
    /**
     * Keyed by adapter position, not by item; a position never stored reads as false, so new rows
     * start unchecked.
     */
    private SparseBooleanArray checkedStates = new SparseBooleanArray();

    public SetMealItemAdapter(Context context, List<SetMealItemBean.ListBean> mDatas) {
        this.mDatas = mDatas;
        this.context = context;
        inflater = LayoutInflater.from(context);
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
        // The price gets a per-use unit suffix, e.g. a price of 50 is shown as 50元/次.
        holder.itemPrice.setText(itemBean.getPrice()+"元/次");

        // The old listener is detached before the saved checked state is restored, so binding
        // itself posts nothing. Any later change by tapping the box fires it.
        holder.itemName.setOnCheckedChangeListener(null);
        holder.itemName.setChecked(checkedStates.get(position));
        final CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The state is saved first so that a later rebind of this holder shows it.
                checkedStates.put(position, isChecked);
                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putString("itemPositon",position+"");
                bundle.putSerializable("itemEntity",itemBean);
                message.setData(bundle);
                // For example, tapping the box of an unchecked item at position 3 stores true for
                // 3 and posts what 2 with itemPositon "3".
                if (isChecked){
                    message.what = 2;
                }else{
                    message.what = 1;
                }
                handler.sendMessage(message);
            }
        };
        holder.itemName.setOnCheckedChangeListener(checkedListener);

        // Row taps and long presses are wired only when a listener exists at bind time.
        if(mOnItemClickListener != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onClick(position);
                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putString("itemPositon",position+"");
                    bundle.putSerializable("itemEntity",itemBean);
                    message.setData(bundle);
                    // Tapping the row flips the box. The checked-change listener is detached
                    // meanwhile, so one tap sends the handler one message.
                    holder.itemName.setOnCheckedChangeListener(null);
                    // Flips from the box's current state, e.g. a checked box becomes unchecked and
                    // posts what 1.
                    if(holder.itemName.isChecked()){
                        holder.itemName.setChecked(false);
                        message.what = 1;
                    }else{
                        holder.itemName.setChecked(true);
                        message.what = 2;
                    }
                    holder.itemName.setOnCheckedChangeListener(checkedListener);
                    // Records the new state so that a rebind of this position restores it.
                    checkedStates.put(position, holder.itemName.isChecked());
                    handler.sendMessage(message);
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
        View view = inflater.inflate(R.layout.setmeal_items, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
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
