/*
 * The panel keeps its own list of groups but shares the option beans, so flips made in the child
 * adapters show in getData(). Each row builds its child adapter once, in onCreateViewHolder, by
 * view type. Recycled rows keep that adapter, and onBindViewHolder only swaps the group's options
 * in. resertData clears every flag and redraws everything.
 */
package com.garlevik.ui.activity.Order;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlevik.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The filter panel: one row per group, its title over its options. A group of more than two
 * options is a three-column grid (OrderChoseGriderAdapter), a smaller one a list
 * (OrderChoseListAdapter). A tap flips the option's select flag in the shared bean; the row is
 * redrawn here.
 */
public class OrderChoseAdapter extends RecyclerView.Adapter<OrderChoseAdapter.ViewHolder> {
    /**
     * View types; a group's option count picks one.
     */
    private static final int GRID = 1, LIST = 2;
    private final Context context;
    /**
     * Passed only to the grid adapter.
     */
    private final int width;
    private final List<OrderChoseBean> mDatas = new ArrayList<>();

    public OrderChoseAdapter(Context context, int width) {
        this.context = context;
        this.width = width;
    }

    /**
     * The live list, not a copy, so readers see the current select flags.
     */
    public List<OrderChoseBean> getData() {
        return mDatas;
    }

    public void setData(List<OrderChoseBean> datas) {
        // Copies the group references, so later changes to the caller's list do not reach the
        // panel.
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    /** Clears every choice. */
    public void resertData() {
        for (OrderChoseBean group : mDatas) {
            for (OrderChoseListBean option : group.getOptions()) {
                option.setSelect(0);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Three or more options make a grid; two, one or none make a list.
        return mDatas.get(position).getOptions().size() > 2 ? GRID : LIST;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_chose, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // A holder's child adapter matches its view type, which is why onBindViewHolder can tell
        // the two apart with instanceof.
        if (viewType == GRID) {
            final OrderChoseGriderAdapter grid = new OrderChoseGriderAdapter(context, width);
            grid.setOnChoseItemClickListener(new OrderChoseGriderAdapter.OnChoseItemClickListener() {
                @Override
                public void onChoseGildeItemClickListener(OrderChoseListBean bean, int pos, int position) {
                    // Redraws only the tapped option in this row's grid, at the listener's
                    // position argument.
                    grid.notifyItemChanged(position);
                }
            });
            // Always three columns, whatever the width.
            holder.options.setLayoutManager(new GridLayoutManager(context, 3));
            holder.options.setAdapter(grid);
        } else {
            final OrderChoseListAdapter list = new OrderChoseListAdapter(context);
            list.setOnChoseItemClickListener(new OrderChoseListAdapter.OnChoseItemClickListener() {
                @Override
                public void onChoseItemClickListener(OrderChoseListBean bean, int pos, int position) {
                    list.notifyItemChanged(position);
                }
            });
            holder.options.setLayoutManager(new LinearLayoutManager(context));
            holder.options.setAdapter(list);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OrderChoseBean group = mDatas.get(position);
        holder.title.setText(group.getName());
        RecyclerView.Adapter adapter = holder.options.getAdapter();
        // setData also receives the group's position in the panel.
        if (adapter instanceof OrderChoseGriderAdapter) {
            ((OrderChoseGriderAdapter) adapter).setData(group.getOptions(), position);
        } else {
            ((OrderChoseListAdapter) adapter).setData(group.getOptions(), position);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final RecyclerView options;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.choseTitle);
            options = view.findViewById(R.id.choseOptions);
        }
    }
}
