/*
 * Shows the category names and keeps one highlighted row through each bean's select flag. A row
 * tap clears every flag, sets the tapped one and redraws the whole list. It then posts the
 * category id to the handler and finally reports the position to the optional item listener. The
 * handler must be set through setHandler before the first tap, because the post is not guarded.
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
import com.garlevik.entity.RunClassBean;
import com.garlevik.listener.IOnItemClickListener;

import java.util.List;

/**
 * Top-level business categories. A tap highlights the row and posts what 1 with the category id
 * under "pid" to the handler, which loads its children.
 */
public class MenuOneAdapter extends RecyclerView.Adapter<MenuOneAdapter.MyViewHolder> {
    private final Context context;
    private final List<RunClassBean.ListBean> mDatas;
    private Handler handler;
    private IOnItemClickListener mOnItemClickListener;

    public MenuOneAdapter(Context context, List<RunClassBean.ListBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setOnItemClickListener(IOnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context given at construction each time a holder is made.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.menu_one_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        RunClassBean.ListBean bean = mDatas.get(position);
        holder.name.setText(bean.getName());
        // The highlight uses the view's selected state, driven by the bean flag, so recycled rows
        // highlight the right row.
        holder.name.setSelected(bean.isSelect());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing all flags before setting one keeps at most one row highlighted. For
                // example, tapping row 2 after row 0 leaves only row 2 selected.
                for (RunClassBean.ListBean each : mDatas) {
                    each.setSelect(false);
                }
                mDatas.get(position).setSelect(true);
                // Redraws every row so the previously highlighted one loses its highlight.
                notifyDataSetChanged();
                Message message = new Message();
                message.what = 1;
                Bundle bundle = new Bundle();
                // The id is read again from the list by position at tap time, not from the bean
                // captured at bind.
                bundle.putInt("pid", mDatas.get(position).getId());
                message.setData(bundle);
                handler.sendMessage(message);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(position);
                }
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
