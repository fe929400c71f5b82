/*
 * Starts with an empty list so the grid can be attached before setData supplies entries. Every
 * setData call replaces the list and redraws all cells. Each bind sets the icon from the bean's
 * resource id and sets the name, then wires the cell so that a tap passes that entry's bean to the
 * listener when one is set.
 */
package com.garlevik.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlevik.R;
import com.garlevik.entity.MenuBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The home menu grid: icon and name of each entry; a tap hands the entry to the listener.
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ViewHolder> {
    private final LayoutInflater inflater;
    /**
     * Non-null from construction, so getItemCount works before setData. setData keeps the caller's
     * list itself, not a copy.
     */
    private List<MenuBean> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public MenuAdapter(Activity activity) {
        inflater = LayoutInflater.from(activity);
    }

    public void setData(List<MenuBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MenuBean bean = data.get(position);
        // getMenuPic is used directly as a drawable resource id.
        holder.menuPic.setImageResource(bean.getMenuPic());
        holder.menuName.setText(bean.getMenuName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The bean is captured at bind time, so the tap reports the entry the cell was
                    // showing.
                    onItemClickListener.onItemClickListener(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView menuPic;
        final TextView menuName;

        ViewHolder(View itemView) {
            super(itemView);
            menuPic = (ImageView) itemView.findViewById(R.id.menu_pic);
            menuName = (TextView) itemView.findViewById(R.id.menu_name);
        }
    }

    /**
     * Receives the tapped entry itself rather than its position.
     */
    public interface OnItemClickListener {
        void onItemClickListener(MenuBean menuBean);
    }
}
