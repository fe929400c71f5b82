/*
 * Shows role names in a single-choice list, where the selected role shows a visible icon. A row
 * click runs upData, which sets secelt to 0 on every bean and to 1 on the clicked one. It then
 * passes the role's id as a string and its name to the listener, and redraws all rows so only the
 * chosen icon shows. The listener has to be set before the first click.
 */
package com.garlevik.ui.activity.role;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlevik.R;
import com.garlevik.entity.RoleBean;

import java.util.ArrayList;
import java.util.List;

public class AuthGroupListAdapter extends RecyclerView.Adapter {

    private Handler handler;

    /**
     * setData copies into this list and never replaces it, so it is never null.
     */
    private List<RoleBean.InfoBean> mDatas = new ArrayList<>();
    private Context context;
    OnItemClickListener mOnitemClickListener;

    public AuthGroupListAdapter(Context context) {
        this.context = context;
    }

    //必须实现   不设置无法监听
    public interface OnItemClickListener {
        void onItemClickListener(String id,String name);
    }

    public void setOnItemClickListener(OnItemClickListener onitemClickListener) {
        mOnitemClickListener = onitemClickListener;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public int getItemCount() {
        int count = (mDatas == null) ? 0 : mDatas.size();
        return count;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.role_item_list, viewGroup, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @SuppressLint("StringFormatMatches")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder ViewHolder, final int position) {
        final RoleBean.InfoBean data = mDatas.get(position);
        ViewHolder holder = (ViewHolder) ViewHolder;
        holder.roleName.setText(data.getName());
        if (1 == data.getSecelt()) {
            holder.ivIcon.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space in the row layout.
            holder.ivIcon.setVisibility(View.INVISIBLE);
        }

        holder.alllayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upData(position, data);
            }
        });
    }

    private void upData(int post, RoleBean.InfoBean data) {
        // Every mark is cleared first. For example, with B selected among A, B and C, tapping C
        // leaves only C at 1.
        for (int i = 0; i < mDatas.size(); i++) {
            mDatas.get(i).setSecelt(0);
        }
        mDatas.get(post).setSecelt(1);
        // The id becomes a String by concatenation, and the callback runs before the redraw.
        mOnitemClickListener.onItemClickListener(""+data.getId(),data.getName());
        notifyDataSetChanged();
    }


    /**
     * Replaces the rows. list must be non-null, and the secelt values of its beans decide the
     * initial mark.
     */
    public void setData(List<RoleBean.InfoBean> list) {
        mDatas.clear();
        mDatas.addAll(list);
        notifyDataSetChanged();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.role_name)
        TextView roleName;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.alllayout)
        LinearLayout alllayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
