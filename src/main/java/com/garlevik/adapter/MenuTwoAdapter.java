/*
 * Shows the category names from the caller's list. On tap it hands the row position to the
 * listener, so the screen looks up the category itself. Unlike MenuOneAdapter, it keeps no
 * selection state and posts nothing to a handler.
 */
package com.garlevik.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlevik.R;
import com.garlevik.entity.RunClassBean;
import com.garlevik.listener.IOnItemClickListener;

import java.util.List;

/**
 * The categories under the chosen top-level one; a tap reports the row's position.
 */
public class MenuTwoAdapter extends RecyclerView.Adapter<MenuTwoAdapter.MyViewHolder> {
    private final Context context;
    private final List<RunClassBean.ListBean> mDatas;
    private IOnItemClickListener mOnItemClickListener;

    public MenuTwoAdapter(Context context, List<RunClassBean.ListBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }

    public void setOnItemClickListener(IOnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.menu_two_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Only the name is bound, and the bean is read by position on each bind.
        holder.name.setText(mDatas.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no null check here, so setOnItemClickListener must be called before any
                // row can be tapped.
                mOnItemClickListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.menu_name);
        }
    }
}
