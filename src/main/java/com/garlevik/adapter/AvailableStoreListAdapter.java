/*
 * Lists stores as check boxes and tells a Handler which store ids were picked or dropped. A
 * message with what 2 and the id under storeIds means checked, and what 1 means unchecked. A row
 * can change state in two ways: a tap on the row flips the box in code, and a tap on the box
 * itself is reported by the check listener. The holder's rowTap flag keeps the row-tap path from
 * also firing the check listener's message. isAllSelect sets one flag for all rows and rebinds,
 * which overwrites any single ticks. Handlers are wired only once setOnItemClickListener has been
 * called, and setHandler must come before any tap.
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
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlevik.R;
import com.garlevik.entity.RunClassBean;
import com.garlevik.entity.UserInfoBean;
import com.garlevik.listener.IOnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class AvailableStoreListAdapter extends RecyclerView.Adapter<AvailableStoreListAdapter.MyViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<UserInfoBean.ResultBean.StoreidsBean> mDatas;
    private int currentPosition = 0;
    private IOnItemClickListener mOnItemClickListener;
    private Handler handler;
    private List<RunClassBean.ListBean> listBeen = new ArrayList<>();
    private int viewId;
    /**
     * Check state every row gets on bind. Single ticks are not stored, so a rebind shows all rows
     * with this value.
     */
    private boolean istrue = false;

    /**
     * 构造方法
     */
    public AvailableStoreListAdapter(Context context, List<UserInfoBean.ResultBean.StoreidsBean> datas) {
        this.mDatas = datas;
        this.context = context;
        //布局的加载器
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 调用setOnItemClickListener 去初始化mOnItemClickListener
     */
    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    /**
     * 数据绑定
     * 将数据位置position做参数传入
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        UserInfoBean.ResultBean.StoreidsBean bean = mDatas.get(position);
        holder.selectStore.setText(bean.getName());
        // The previous listener is removed before setChecked below, so restoring the box on a
        // reused holder sends no message.
        holder.selectStore.setOnCheckedChangeListener(null);
        if (istrue) {
            holder.selectStore.setChecked(true);
        } else {
            holder.selectStore.setChecked(false);
        }
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onClick(position);
                    Message m = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putString("storeIds", mDatas.get(position).getStoreid());
                    m.setData(bundle);
                    // rowTap is raised around setChecked, which fires the check listener, so that
                    // listener returns early and only this handler sends the message.
                    holder.rowTap = true;
                    // The box is flipped; e.g. a checked row becomes unchecked and sends what 1.
                    if (holder.selectStore.isChecked()) {
                        holder.selectStore.setChecked(false);
                        m.what = 1;
                    } else {
                        holder.selectStore.setChecked(true);
                        m.what = 2;
                    }
                    holder.rowTap = false;
                    handler.sendMessage(m);
                }
            });
            holder.selectStore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Skips changes made by a row tap, so only taps on the box itself send
                        // from here.
                        if (holder.rowTap) return;
                        Message m = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putString("storeIds", mDatas.get(position).getStoreid());
                        m.setData(bundle);
                        if (isChecked) {
                            m.what = 2;
                        } else {
                            m.what = 1;
                        }
                        handler.sendMessage(m);
                }
            });
            //长按事件
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemClickListener.onLongClick(position);
                    return false;
                }
            });
        }
    }

    /**
     * 加载单个的Item布局
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.available_store_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    /**
     * 自己定义的ViewHolder，持有每个Item的的所有界面元素
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.select_store)
        CheckBox selectStore;
        /**
         * True only while a row tap is changing the box, which lets the check listener tell those
         * changes apart.
         */
        boolean rowTap;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Sets every row checked (true) or unchecked (false) and rebinds all rows. Because bind clears
     * the listener before setChecked, this sends no messages.
     */
    public void isAllSelect(boolean istrue) {
        this.istrue = istrue;
        notifyDataSetChanged();
    }

}
