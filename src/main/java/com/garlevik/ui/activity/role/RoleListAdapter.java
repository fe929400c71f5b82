/*
 * Shows one row per role entry, with the role name as its only text. Rows are inflated from
 * role_item and bound through ViewHolder. onBindViewHolder hides the delete button and routes a
 * tap on the text area to the registered OnItemClickListener. setData either replaces or extends
 * the backing list and then redraws. setOnItemClickListener must be called before any row is
 * tapped, because the listener is used without a null check.
 */
package com.garlevik.ui.activity.role;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlevik.R;
import com.garlevik.entity.RoleBean;
import com.garlevik.widget.SwipeItemLayout;

import java.util.ArrayList;
import java.util.List;

public class RoleListAdapter extends RecyclerView.Adapter {
    private ArrayList<RoleBean.InfoBean> listdata = new ArrayList<>();
    private Context context;
    OnItemClickListener mOnitemClickListener;

    public RoleListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent. getContext()).inflate(R.layout.role_item, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("StringFormatMatches")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // position stays within 0 to size minus 1, because getItemCount reports the size of
        // listdata.
        RoleBean.InfoBean bean = listdata.get(position);
        ViewHolder holder1 = (ViewHolder) holder;
        holder1.tvTitle.setText(bean.getName());
        // The delete control is hidden on every row, so this list never triggers
        // onDeleteClickListener.
        holder1.tvItemDelete.setVisibility(View.GONE);
        //点击事件
        holder1.textLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnitemClickListener.onItemClickListener(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // listdata is created with the adapter and only ever cleared or appended to, so the count
        // is simply its size.
        return listdata == null ? 0 : listdata.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.text_layout)
        RelativeLayout textLayout;
        @BindView(R.id.tv_item_delete)
        TextView tvItemDelete;
        @BindView(R.id.ll_hidden)
        LinearLayout llHidden;
        @BindView(R.id.swipLayout)
        SwipeItemLayout swipLayout;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClickListener(RoleBean.InfoBean bean);

        void onDeleteClickListener(RoleBean.InfoBean bean);
    }

    public void setOnItemClickListener(OnItemClickListener mOnitemClickListener) {
        this.mOnitemClickListener = mOnitemClickListener;
    }

    public void setData(List<RoleBean.InfoBean> list, boolean isMore) {
        if (!isMore) {
            // With isMore false the list is cleared first, so the call replaces; with true it
            // appends. For example, with 3 rows, a list of 2 and true gives 5 rows, and the same
            // list with false gives 2 rows.
            listdata.clear();
        }
        listdata.addAll(list);
        // Redraws every row rather than only the range that changed.
        notifyDataSetChanged();
    }
}
