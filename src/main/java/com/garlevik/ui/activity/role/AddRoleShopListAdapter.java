/*
 * Lists the shops under one role row, showing each shop's logo, its name, a check mark when
 * selected and a divider between rows. A click flips the shop bean's select value and reports the
 * bean, its position and the parent row index post to the listener. This adapter does not refresh
 * itself; the listener does. setData takes the parent row index together with the list, since post
 * tells the listener which role row the shop belongs to.
 */
package com.garlevik.ui.activity.role;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlevik.R;
import com.garlevik.util.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

public class AddRoleShopListAdapter extends RecyclerView.Adapter {

    OnItemClickListener mOnitemClickListener;
    private Context context;
    private List<AddRoleShopListBean> listdata = new ArrayList<>();
    /**
     * Index of the parent row in the outer list, set by setData.
     */
    private int post;

    public AddRoleShopListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_addrole_shoplist, viewGroup, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @SuppressLint("StringFormatMatches")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder ViewHolder, final int position) {
        final AddRoleShopListBean data = listdata.get(position);
        ViewHolder holder = (ViewHolder) ViewHolder;
        ImageLoadUtil.loadImage(context, data.getLogo(), holder.shopImage, R.drawable.shop1_authoritymanagement);
        holder.shopName.setText("" + data.getName());
        if (1 == data.getSelect()) {
            holder.shopChoose.setVisibility(View.VISIBLE);
        } else {
            holder.shopChoose.setVisibility(View.GONE);
        }
        // The divider is hidden only on the last row. With 3 shops, position 2 has no line, while
        // positions 0 and 1 do.
        if (position == listdata.size() - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
        holder.alllayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // select is flipped in place on the shared bean before the listener is called, so
                // the listener already sees the new value.
                if (1 == data.getSelect()) {
                    data.setSelect(0);
                } else {
                    data.setSelect(1);
                }
                // mOnitemClickListener must be set before any click, as it is called here without
                // a null check.
                mOnitemClickListener.onItemClickListener(data, position, post);
            }
        });
    }

    @Override
    public int getItemCount() {
        int count = (listdata == null) ? 0 : listdata.size();
        return count;
    }

    /**
     * post is stored before the refresh, so every bound click reports the right parent row.
     */
    public void setData(List<AddRoleShopListBean> list, int post) {
        this.post = post;
        listdata.clear();
        listdata.addAll(list);
        notifyDataSetChanged();
    }


    public interface OnItemClickListener {
        void onItemClickListener(AddRoleShopListBean data, int post, int listPost);
    }

    public void setOnItemClickListener(OnItemClickListener onitemClickListener) {
        mOnitemClickListener = onitemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.shopImage)
        ImageView shopImage;
        @BindView(R.id.shopName)
        TextView shopName;
        @BindView(R.id.line)
        TextView line;
        @BindView(R.id.shopChoose)
        ImageView shopChoose;
        @BindView(R.id.alllayout)
        RelativeLayout alllayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
