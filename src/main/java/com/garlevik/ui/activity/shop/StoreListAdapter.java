/*
 * Shows ShopBean rows in a RecyclerView and sends row taps and share-icon taps to a single
 * listener. setData either replaces or appends to the internal list and then redraws everything.
 * onBindViewHolder fills each row from its bean and loads the logo from ServerConfig.IMG_URL plus
 * the bean's logo path. The share icon appears only for shops whose status is "营业中". The listener
 * must be set before any tap, because the click handlers call it without a null check.
 */
package com.garlevik.ui.activity.shop;

import android.content.Context;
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
import com.garlevik.base.ServerConfig;
import com.garlevik.util.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

public class StoreListAdapter extends RecyclerView.Adapter {
    /**
     * Owned by the adapter; setData copies the elements in with addAll, so the caller's list
     * object is not kept.
     */
    private List<ShopBean> mDatas = new ArrayList<>();
    private Context context;
    /**
     * Receives both kinds of taps; it is set through setOnItemClickListener.
     */
    StoreListAdapter.OnItemClickListener mOnitemClickListener;

    public StoreListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.store_list_item, parent, false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        StoreListAdapter.ViewHolder viewHolder = (StoreListAdapter.ViewHolder) holder;

        final ShopBean bean = mDatas.get(position);

        // Loads the logo with corner radius 8, using the morentu drawable as the default image.
        ImageLoadUtil.loadRoundImageRaius(context, ServerConfig.IMG_URL + bean.getLogo(), viewHolder.shopIamge,8, R.drawable.morentu);
        viewHolder.shopName.setText(bean.getName());
        viewHolder.shopAddress.setText("" + bean.getAddress());
        viewHolder.shopTime.setText("" + bean.getAddtime());
        viewHolder.shopType.setText("" + bean.getStatus());

        // Listeners are reattached on every bind because holders are recycled, and each listener
        // must capture the bean of the current position.
        viewHolder.allLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnitemClickListener.onItemClickListener(bean);
            }
        });
        // Visibility is set in both branches, because a recycled holder still carries the previous
        // row's state.
        if("营业中".equals(bean.getStatus())){
            viewHolder.share.setVisibility(View.VISIBLE);
        }else {
            viewHolder.share.setVisibility(View.GONE);
        }


        viewHolder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnitemClickListener.onItemShareClickListener(bean);
            }
        });


    }

    /**
     * item监听事件
     *
     * @param mOnitemClickListener
     */
    public void setOnItemClickListener(StoreListAdapter.OnItemClickListener mOnitemClickListener) {
        this.mOnitemClickListener = mOnitemClickListener;
    }

    /**
     * item监听事件
     */
    public interface OnItemClickListener {
        void onItemClickListener(ShopBean bean);
        void onItemShareClickListener(ShopBean bean);
    }

    /**
     * 更新数据
     * @param data 数据
     * @param isAppend 是否追加到在原数据后面
     */
    public void setData(List<ShopBean> data, boolean isAppend) {
        // Example: with 10 rows, appending 5 gives 15; replacing with 5 gives 5. Passing a null
        // list makes addAll throw NullPointerException.
        if (!isAppend) {
            mDatas.clear();
        }
        mDatas.addAll(data);
        // Redraws every row instead of only the inserted range.
        notifyDataSetChanged();
    }


   static  class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shopIamge)
        ImageView shopIamge;
        @BindView(R.id.shopType)
        TextView shopType;
        @BindView(R.id.shopName)
        TextView shopName;
        @BindView(R.id.shopAddress)
        TextView shopAddress;
        @BindView(R.id.shopTime)
        TextView shopTime;
       @BindView(R.id.share)
       ImageView share;
        @BindView(R.id.allLayout)
        LinearLayout allLayout;

        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the generated
            // StoreListAdapter$ViewHolder_ViewBinding; the returned Unbinder is not kept.
            ButterKnife.bind(this, view);
        }

    }
}
