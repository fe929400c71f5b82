/*
 * Keeps the count on each bean and mirrors it in the row's count view, so the list itself is what
 * the handler's owner can read back. onBindViewHolder raises any count below 1 to 1 and wires both
 * buttons to change. change steps the bean, updates the text and posts the whole item to the
 * handler. The list field is protected so a subclass can swap it, getItemCount treats a null list
 * as empty, and a handler must be set before the first button tap.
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
import android.widget.TextView;

import com.garlevik.R;
import com.garlevik.entity.SetMealItemBean;

import java.util.List;

/**
 * The chosen set-meal items of a card, each with its count and "-" / "+" buttons. A change is
 * posted to the handler: what 1 one more, what 2 one less, with the Strings "xmId", "itemCount"
 * (the new count), "xmName" and "xmPrice" (the unit price). An item chosen without a count starts
 * at 1, and a count never goes below 1.
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.MyViewHolder> {
    protected List<SetMealItemBean.ListBean> mDatas;
    private LayoutInflater inflater;
    private Handler handler;

    public ItemAdapter(Context context, List<SetMealItemBean.ListBean> mDatas) {
        this.mDatas = mDatas;
        inflater = LayoutInflater.from(context);
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(inflater.inflate(R.layout.item_set_meal_count, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final SetMealItemBean.ListBean bean = mDatas.get(position);
        // Also writes the 1 back into the bean, so a count of 0 from the server becomes 1 in the
        // caller's list on first bind.
        if (bean.getNum() < 1) {
            bean.setNum(1);
        }
        holder.itemName.setText(bean.getName());
        // Shows the unit price followed by a fixed unit suffix.
        holder.itemPrice.setText(bean.getPrice() + "元/次");
        holder.itemCount.setText(bean.getNum() + "");
        holder.itemAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                change(holder, bean, 1);
            }
        });
        holder.itemSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard stops at 1. With a count of 2, one tap gives 1, and further taps send
                // nothing.
                if (bean.getNum() > 1) {
                    change(holder, bean, -1);
                }
            }
        });
    }

    /**
     * Applies step to the bean first, so the displayed text and all four bundle values carry the
     * new count. For example, count 2 with step 1 shows 3 and posts itemCount "3" with what 1.
     */
    private void change(MyViewHolder holder, SetMealItemBean.ListBean bean, int step) {
        bean.setNum(bean.getNum() + step);
        holder.itemCount.setText(bean.getNum() + "");
        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("xmId", bean.getXmid() + "");
        bundle.putString("itemCount", bean.getNum() + "");
        bundle.putString("xmName", bean.getName());
        bundle.putString("xmPrice", bean.getPrice() + "");
        message.setData(bundle);
        // The sign of step picks the message type: positive gives 1 and negative gives 2. The
        // callers only ever pass 1 or -1.
        message.what = step > 0 ? 1 : 2;
        handler.sendMessage(message);
    }

    /**
     * An inner rather than a static class. It only holds the five views found when the row is
     * inflated.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView itemName;
        TextView itemPrice;
        TextView itemSub;
        TextView itemCount;
        TextView itemAdd;

        MyViewHolder(View view) {
            super(view);
            itemName = view.findViewById(R.id.item_name);
            itemPrice = view.findViewById(R.id.item_price);
            itemSub = view.findViewById(R.id.item_sub);
            itemCount = view.findViewById(R.id.item_count);
            itemAdd = view.findViewById(R.id.item_add);
        }
    }
}
