/*
 * Shows the user's stores in a RecyclerView and marks one as selected with a CheckBox. At
 * construction it reads the current store as JSON from Preferences under "current", flags the
 * matching item as selected and moves it to the end. Tapping a row opens StoreIntroduceActivity
 * for that store. Checking another row's box posts the store id to the Handler and makes that row
 * the only selected one, while unchecking the selected box is undone with a toast. Click handlers
 * are attached only when an IOnItemClickListener was set before binding.
 */
package com.garlevik.adapter;

import android.content.Context;
import android.content.Intent;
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

import com.alibaba.fastjson.JSON;
import com.garlevik.R;
import com.garlevik.base.ServerConfig;
import com.garlevik.entity.CurrentStoreBean;
import com.garlevik.entity.RunClassBean;
import com.garlevik.entity.StoreListBean;
import com.garlevik.listener.IOnItemClickListener;
import com.garlevik.ui.activity.StoreIntroduceActivity;
import com.garlevik.util.AppUtils;
import com.garlevik.util.ImageLoadUtil;
import com.garlevik.util.Preferences;

import java.util.ArrayList;
import java.util.List;

public class StoreListAdapter extends RecyclerView.Adapter<StoreListAdapter.MyViewHolder> {
    private List<StoreListBean.ListBean> mDatas;
    private Context context;
    private LayoutInflater inflater;
    private Handler handler;
    private IOnItemClickListener mOnItemClickListener;
    private int currentPosition = 0;
    private Preferences preferences;
    private CurrentStoreBean.CurrentBean currentBean;
    private List<RunClassBean.ListBean> listBeen = new ArrayList<>();
    private int viewId;

    public StoreListAdapter(Context context, List<StoreListBean.ListBean> datas) {
        this.mDatas = datas;
        this.context = context;
        preferences = new Preferences(context);
        String current = preferences.getStringConfig("current", null);
        currentBean = JSON.parseObject(current, CurrentStoreBean.CurrentBean.class);

        // Mark the current store as selected and move it to the end of the list
        for (int i = 0; i < mDatas.size(); i++) {
            // The null check covers the case where no current store object was obtained from the
            // stored text.
            if (currentBean != null && currentBean.getStoreid() == mDatas.get(i).getStoreid()) {
                StoreListBean.ListBean bean = mDatas.get(i);
                bean.setSelect(true);
                // Appending before removing keeps the size steady during the move. With [A, B, C]
                // and B current at i = 1, add gives [A, B, C, B] and remove(1) gives [A, C, B].
                // The loop then meets B again at the last index, where add and remove leave the
                // order as it is.
                mDatas.add(bean);
                mDatas.remove(i);
            }
        }
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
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
        final StoreListBean.ListBean bean = mDatas.get(position);
        // The logo path is appended to ServerConfig.IMG_URL, and R.drawable.morentu is passed as
        // the fallback drawable.
        ImageLoadUtil.loadRoundImageError(context, ServerConfig.IMG_URL + bean.getLogo(), holder.storePic, R.drawable.morentu);

        holder.storeName.setText(bean.getName());

        holder.storeTrade.setText("已售：" + bean.getSalenum() + "笔");
        holder.score.setText(bean.getRate() + "分");

        // The checked state is set from the bean on every bind because recycled holders keep the
        // previous row's state.
        if (bean.isSelect()) {
            holder.selectPic.setChecked(true);
        } else {
            holder.selectPic.setChecked(false);
        }

        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onClick(position);
                    // The stored current store is read again here, which refreshes currentBean
                    // before the detail screen opens with the store id under "storejsId".
                    String current = preferences.getStringConfig("current", null);
                    currentBean = JSON.parseObject(current, CurrentStoreBean.CurrentBean.class);
                    Intent intent = new Intent(context, StoreIntroduceActivity.class);
                    intent.putExtra("storejsId", bean.getStoreid());
                    context.startActivity(intent);
                }
            });

            holder.selectPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The CheckBox has already toggled itself when this runs, so isChecked being
                    // true means the box was unchecked before the tap.
                    if (holder.selectPic.isChecked()) {
                        Message m = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putInt("storeIds", mDatas.get(position).getStoreid());
                        m.setData(bundle);
                        m.what = 1;
                        holder.selectPic.setChecked(true);
                        // The message carries the chosen store id under "storeIds" with what = 1.
                        // handler must have been set through setHandler before this tap.
                        handler.sendMessage(m);
                        reRloadData(position);
                    } else {
                        // A tap on the selected store's box unchecks it, and re-checking here
                        // keeps it selected.
                        holder.selectPic.setChecked(true);
                        AppUtils.showToast(context, "您已选中当前店铺");
                    }
                }
            });


            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemClickListener.onLongClick(position);
                    return false;
                }
            });
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.store_list_item, parent, false);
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

    // Select only the store at the given position and refresh the list
    private void reRloadData(int position) {
        for (int i = 0; i < mDatas.size(); i++) {
            if (position == i) {
                StoreListBean.ListBean bean = mDatas.get(i);
                bean.setSelect(true);
                // Removing and re-inserting at the same index keeps order and size unchanged, so
                // only the select flag changes. For example, position 2 in a list of 4 gives flags
                // false, false, true, false.
                mDatas.remove(i);
                mDatas.add(i, bean);
            } else {
                StoreListBean.ListBean bean = mDatas.get(i);
                bean.setSelect(false);
                mDatas.remove(i);
                mDatas.add(i, bean);
            }
        }
        // A full refresh rebinds every row, so each CheckBox shows the new flags.
        notifyDataSetChanged();
    }


}
