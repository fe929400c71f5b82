/*
 * Shows each store as a checkbox row whose tick comes from the ticked set, not from the state of
 * the recycled view. Binding sets the name, restores the tick with listeners detached, then
 * attaches a row click that flips the checkbox and a checkbox listener that updates ticked and
 * reports the change. isAllSelect rebuilds ticked in one step and rebinds every row. The store
 * list is the caller's own list, read at bind time, so the caller must notify after changing it.
 */
package com.garlevik.ui.activity.shop.selcetShop;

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
import com.garlevik.listener.IOnItemClickListener;
import com.garlevik.ui.activity.shop.ShopBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Lists stores as checkboxes. The adapter keeps which rows are ticked. Each toggle goes to the
 * handler as a Message with the store id under "storeIds": what 1 means unchecked, what 2 means
 * checked.
 */
public class AvailableStoreListAdapter extends RecyclerView.Adapter<AvailableStoreListAdapter.MyViewHolder>{
    private IOnItemClickListener mOnItemClickListener;
    private int viewId;
    private  int currentPosition=0;
    private LayoutInflater inflater;
    /**
     * Held by reference, not copied; getItemCount and the listeners read the caller's current
     * contents.
     */
    private List<ShopBean> mDatas;
    private Context context;
    /**
     * Must be set before any tick changes, since both listeners send to it without a null check.
     */
    private Handler handler;
    /**
     * All-select flag, as last set by isAllSelect.
     */
    private boolean istrue=false;
    /** Store ids whose row is ticked. */
    private Set<String> ticked = new HashSet<>();

    public AvailableStoreListAdapter(Context context,List<ShopBean> mDatas) {
        this.mDatas = mDatas;
        this.context=context;
        inflater = LayoutInflater.from(context);
    }



    public void setOnItemClickListener(IOnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    private List<RunClassBean.ListBean> listBeen=new ArrayList<>();
    @Override
    public int getItemCount() {
        return this.mDatas.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

       final ShopBean listBean=mDatas.get(position);


            holder.selectStore.setText(listBean.getName());

        // Each bind restores the row's own tick; the recycled holder's old listener is dropped
        // first, so restoring it reports nothing for the row the holder showed before.
        holder.selectStore.setOnCheckedChangeListener(null);
        if (ticked.contains(listBean.getStoreid())){
            holder.selectStore.setChecked(true);
        }else {
            holder.selectStore.setChecked(false);

        }


        // The three listeners are attached only when an item click listener has been set; without
        // one, a tap neither changes ticked nor sends a message.
        if (mOnItemClickListener!=null){

           holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onClick(position);
                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putString("storeIds",mDatas.get(position).getStoreid());
                    message.setData(bundle);
                    // Flipping the checkbox here also runs the checkbox listener attached below,
                    // since binding has attached it by click time, so ticked follows row taps too.
                    if (holder.selectStore.isChecked()) {
                        holder.selectStore.setChecked(false);
                        message.what = 1;
                    } else {
                        holder.selectStore.setChecked(true);
                        message.what = 2;
                    }
                    handler.sendMessage(message);

                }
            });

           holder.selectStore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
               @Override
               public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                   Message message = new Message();
                   Bundle bundle = new Bundle();
                   // position is the index captured at bind time, read through mDatas when the
                   // event fires.
                   bundle.putString("storeIds", mDatas.get(position).getStoreid());
                   message.setData(bundle);
                   // ticked is updated before the message goes out, so a later rebind restores the
                   // same state the handler was told about.
                   if (isChecked) {
                       ticked.add(mDatas.get(position).getStoreid());
                       message.what = 2;
                   } else {
                       ticked.remove(mDatas.get(position).getStoreid());
                       message.what = 1;
                   }
                   handler.sendMessage(message);
               }
           });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemClickListener.onLongClick(position);
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
        }
    }

    @Override
    public AvailableStoreListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.available_store_item, parent, false);
        return new AvailableStoreListAdapter.MyViewHolder(view);
    }

    /**
     * Sets the all-select flag, ticks every row or none, and rebinds every row.
     */
    public void isAllSelect(boolean istrue){
        this.istrue=istrue;
        // ticked is rebuilt from scratch: with four stores, true gives four ids and false gives
        // none.
        ticked.clear();
        for (ShopBean bean : mDatas) {
            if (istrue) ticked.add(bean.getStoreid());
        }
        // Rebinding goes through the listener-free setChecked in onBindViewHolder, so no handler
        // message is sent and the caller must update its own copy.
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.select_store)
        CheckBox selectStore;

        public MyViewHolder(View view) {
            super(view);
            // Fills selectStore from the row view and throws if the layout lacks it.
            ButterKnife.bind(this,view);

        }




    }



}
