/*
 * Lists users, showing the phone, role name and real name from a UserListBean.InfoBean in each
 * row. Unlike the role adapter, it leaves the delete control as laid out and wires two taps: the
 * text area reports onItemClickListener and the delete view reports onDeleteClickListener, each
 * with the row's bean. setData replaces or appends to the backing list and redraws. A listener has
 * to be registered before any tap, since it is called without a null check.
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
import com.garlevik.entity.UserListBean;
import com.garlevik.widget.SwipeItemLayout;

import java.util.ArrayList;
import java.util.List;

public class RoleUserListAdapter extends RecyclerView.Adapter {
    OnItemClickListener mOnitemClickListener;
    private ArrayList<UserListBean.InfoBean> listdata = new ArrayList<>();
    private Context context;

    public RoleUserListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent. getContext()).inflate(R.layout.user_item, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("StringFormatMatches")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UserListBean.InfoBean bean = listdata.get(position);
        ViewHolder holder1 = (ViewHolder) holder;
        // The fields are filled this way: userPhone from getPhone, storeRole from getName, and
        // storeName from getRealname.
        holder1.userPhone.setText(bean.getPhone());
        holder1.storeRole.setText(bean.getName());
        holder1.storeName.setText(bean.getRealname());
        // Listeners are replaced on each bind, so a recycled row always passes the bean at its
        // current position.
        holder1.textLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnitemClickListener.onItemClickListener(bean);
            }
        });
        // The adapter only reports the delete tap and removes nothing itself; the receiver has to
        // refresh the list through setData.
        holder1.tvItemDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnitemClickListener.onDeleteClickListener(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listdata == null ? 0 : listdata.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_phone)
        TextView userPhone;
        @BindView(R.id.store_role)
        TextView storeRole;
        @BindView(R.id.store_name)
        TextView storeName;
        @BindView(R.id.textLayout)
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
        void onItemClickListener(UserListBean.InfoBean bean);

        void onDeleteClickListener(UserListBean.InfoBean bean);
    }

    public void setOnItemClickListener(OnItemClickListener mOnitemClickListener) {
        this.mOnitemClickListener = mOnitemClickListener;
    }

    public void setData(List<UserListBean.InfoBean> list, boolean isMore) {
        // With isMore false the old rows are dropped first; with true the new ones follow them.
        // For example, 4 rows plus a list of 3 gives 7 rows, or 3 rows when replacing.
        if (!isMore) {
            listdata.clear();
        }
        listdata.addAll(list);
        // Every row is redrawn after any change.
        notifyDataSetChanged();
    }
}
