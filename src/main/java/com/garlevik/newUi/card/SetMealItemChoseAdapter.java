/*
 * Shows item rows, each with a checkbox labelled by the item name and a price, and keeps each
 * row's ticked state in the ListBean's choseType. setData adopts the caller's list object, and
 * binding copies choseType onto the checkbox. A click on the checkbox or on the whole row flips
 * both. getData returns the same list, so the activity reads the ticks straight from the objects
 * the clicks changed.
 */
package com.garlevik.newUi.card;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlevik.R;
import com.garlevik.entity.SetMealItemBean;
import com.garlevik.listener.IOnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目列表 勾选已有的项目
 */
public class SetMealItemChoseAdapter extends RecyclerView.Adapter<SetMealItemChoseAdapter.MyViewHolder> {

    private IOnItemClickListener mOnItemClickListener;

    private List<SetMealItemBean.ListBean> mDatas = new ArrayList<>();
    private LayoutInflater inflater;
    private Handler handler;
    private Context context;
    private int viewId;

    public SetMealItemChoseAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<SetMealItemBean.ListBean> dataList) {
        // The old list is cleared only when a different object arrives. When the same object is
        // passed, as the activity does, clearing would also empty the incoming data.
        if (mDatas != dataList && mDatas.size() > 0) {//为了防止重复加载
            mDatas.clear();
        }
        // Keeps the caller's list rather than copying it, so changes the caller makes show after
        // the next notify.
        this.mDatas = dataList;
        notifyDataSetChanged();
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setOnItemClickListener(IOnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final SetMealItemBean.ListBean itemBean=mDatas.get(position);
        holder.itemName.setText(itemBean.getName());
        // Shows the raw price value followed by a fixed per-use unit suffix.
        holder.itemPrice.setText(itemBean.getPrice()+"元/次");
        // Both branches are needed because holders are reused; a recycled row would otherwise keep
        // the previous row's check mark.
        if (itemBean.isChoseType()){
            holder.itemName.setChecked(true);
        }else{
            holder.itemName.setChecked(false);
        }
        /**
         * 点击选择
         */
        holder.itemName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click toggles the checkbox by itself. Setting it explicitly from the flag's
                // old value keeps the box and choseType in step.
                if (itemBean.isChoseType()){
                    holder.itemName.setChecked(false);
                   mDatas.get(position).setChoseType(false);
                }else{
                    holder.itemName.setChecked(true);
                    mDatas.get(position).setChoseType(true);
                }
            }
        });
        /**
         * 列表点击
         */
        if (mOnItemClickListener != null) {
            // Row tapping is wired only when a listener is set, and that listener is never called.
            // This handler reads the checkbox state rather than the flag before flipping both.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (holder.itemName.isChecked()) {
                        holder.itemName.setChecked(false);
                        mDatas.get(position).setChoseType(false);
                    } else {
                        holder.itemName.setChecked(true);
                        mDatas.get(position).setChoseType(true);
                    }
                }

            });
        }

    }
    public List<SetMealItemBean.ListBean> getData(){
        // Returns the live list the adapter displays, not a copy.
        return mDatas;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = inflater.inflate(R.layout.setmeal_items,
                parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_name)
        CheckBox itemName;
        @BindView(R.id.item_price)
        TextView itemPrice;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
