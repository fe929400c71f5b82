/*
 * Maps each trade bean in the list to one row and reads it afresh on each bind. The adapter keeps
 * the caller's list reference and never changes it, so whoever edits that list must notify the
 * adapter afterwards.
 */
package com.garlevik.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlevik.R;
import com.garlevik.entity.DealDetailBean;

import java.util.List;

/**
 * One row per balance trade: what it was, when, the amount (signed) and the balance after it.
 * The caller's list is shown directly.
 */
public class DealDetailAdapter extends RecyclerView.Adapter<DealDetailAdapter.MyViewHolder> {
    private List<DealDetailBean.ListBean> datas;
    private LayoutInflater inflater;

    public DealDetailAdapter(Context context, List<DealDetailBean.ListBean> datas) {
        this.datas = datas;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(inflater.inflate(R.layout.item_deal_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        DealDetailBean.ListBean item = datas.get(position);
        holder.dealTitle.setText(item.getTitle());
        holder.dealTime.setText(item.getAddtime());
        // The amount is shown exactly as the server sent it, so any sign comes from that text and
        // not from this code.
        holder.dealAmount.setText(item.getAmount());
        // The balance follows a fixed label, and a null balance would appear as the text null
        // after it.
        holder.dealBalance.setText("余额 " + item.getBalance());
    }

    /**
     * Holds the four text views, found once when the row is inflated.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView dealTitle;
        TextView dealTime;
        TextView dealAmount;
        TextView dealBalance;

        MyViewHolder(View view) {
            super(view);
            dealTitle = (TextView) view.findViewById(R.id.deal_title);
            dealTime = (TextView) view.findViewById(R.id.deal_time);
            dealAmount = (TextView) view.findViewById(R.id.deal_amount);
            dealBalance = (TextView) view.findViewById(R.id.deal_balance);
        }
    }
}
