/*
 * Shows the user's stores as checkable rows and reports selection changes through a Handler.
 * Checked state lives in selectedIds keyed by store id, so it survives holder reuse; binding
 * restores the box from that set, and a row tap flips both the box and the set. Each tap posts a
 * message carrying the store id under storeIds, what 1 when the store was unchecked and what 2
 * when it was checked. Click handlers are attached only when an IOnItemClickListener is set before
 * binding, and the tap also needs a handler.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.garlevik.R;
import com.garlevik.base.ServerConfig;
import com.garlevik.entity.RunClassBean;
import com.garlevik.entity.UserInfoBean;
import com.garlevik.listener.IOnItemClickListener;
import com.garlevik.util.AppUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SelectStoreListAdapter extends RecyclerView.Adapter<SelectStoreListAdapter.MyViewHolder>{

    private int viewId;
    private Context context;
    private int currentPosition = 0;
    private List<UserInfoBean.ResultBean.StoreidsBean> mDatas;
    private List<RunClassBean.ListBean> listBeen = new ArrayList<>();
    /**
     * Ids of the stores currently checked; being a set, repeated adds of one id keep a single
     * entry.
     */
    private Set<String> selectedIds = new HashSet<>();
    private IOnItemClickListener mOnItemClickListener;
    private LayoutInflater inflater;
    private Handler handler;

    public SelectStoreListAdapter(Context context, List<UserInfoBean.ResultBean.StoreidsBean> mDatas) {
        this.mDatas = mDatas;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(IOnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final UserInfoBean.ResultBean.StoreidsBean item = mDatas.get(position);

        // The checkbox state is kept per store id in the adapter, so a reused holder shows the
        // state of the store it is bound to.
        holder.selectPic.setChecked(selectedIds.contains(item.getStoreid()));
        holder.storeName.setText(item.getName());

        // The logo path is appended to the server image prefix, and a placeholder shows until it
        // loads.
        Glide.with(context).load(ServerConfig.IMG_URL + item.getLogo())
                .placeholder(R.drawable.jiazaitupian).into(holder.storePic);

        // A bind that runs while no listener is set attaches no click or long-click handlers.
        if(mOnItemClickListener != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is told first, with the position captured at bind time, before
                    // the selection flips.
                    mOnItemClickListener.onClick(position);
                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putString("storeIds",mDatas.get(position).getStoreid());
                    message.setData(bundle);
                    // The box's current state decides the direction. For example, tapping an
                    // unchecked store with id s1 checks the box, adds s1 to selectedIds and posts
                    // what 2 with storeIds s1.
                    if (holder.selectPic.isChecked()){
                        holder.selectPic.setChecked(false);
                        selectedIds.remove(item.getStoreid());
                        AppUtils.showToast(context,"选中");
                        message.what = 1;
                    }else{
                        holder.selectPic.setChecked(true);
                        selectedIds.add(item.getStoreid());
                        AppUtils.showToast(context,"未选中");
                        message.what = 2;
                    }
                    handler.sendMessage(message);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemClickListener.onLongClick(position);
                    // Returning false marks the long press as not consumed.
                    return false;
                }
            });
        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.select_store_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.store_pic)
        ImageView storePic;
        @BindView(R.id.store_name)
        TextView storeName;
        @BindView(R.id.score)
        TextView score;
        @BindView(R.id.store_trade)
        TextView storeTrade;
        @BindView(R.id.member_number)
        TextView memberNumber;
        @BindView(R.id.store_manager)
        TextView storeManager;
        @BindView(R.id.store_tel)
        TextView storeTel;
        @BindView(R.id.select_pic)
        CheckBox selectPic;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
