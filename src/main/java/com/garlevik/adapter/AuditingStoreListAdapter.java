/*
 * Shows a list of stores as rows with a logo, a name and a single-choice check box, and reports
 * row events outward. onBindViewHolder fills each row from mDatas and wires handlers only when an
 * IOnItemClickListener has been set. A row tap calls the listener and then opens
 * CreateStoreActivity for that store. A check box tap sends the store id to the Handler from
 * setHandler and moves the selected position, so setHandler must be called before a box can be
 * tapped. currentPosition is the shared selection state: it starts at 0, so the first row shows
 * checked before any tap.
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

import com.garlevik.R;
import com.garlevik.base.ServerConfig;
import com.garlevik.entity.RunClassBean;
import com.garlevik.entity.StoreListBean;
import com.garlevik.listener.IOnItemClickListener;
import com.garlevik.ui.activity.CreateStoreActivity;
import com.garlevik.util.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

public class AuditingStoreListAdapter extends RecyclerView.Adapter<AuditingStoreListAdapter.MyViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<StoreListBean.ListBean> mDatas;
    /**
     * Index of the row whose check box is shown checked; only a check box tap changes it.
     */
    private int currentPosition = 0;
    private IOnItemClickListener mOnItemClickListener;
    private Handler handler;
    private List<RunClassBean.ListBean> listBeen = new ArrayList<>();
    private int viewId;

    /**
     * 构造方法
     */
    public AuditingStoreListAdapter(Context context, List<StoreListBean.ListBean> datas) {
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
        // The click handlers below capture position as final, so they act on the index the row had
        // when it was last bound.
        StoreListBean.ListBean bean = mDatas.get(position);
        // The logo path is appended to ServerConfig.IMG_URL, and morentu is the drawable passed
        // for the error case.
        ImageLoadUtil.loadRoundImageError(context, ServerConfig.IMG_URL +
                bean.getLogo(), holder.storePic, R.drawable.morentu);
        holder.storeName.setText(bean.getName());
        // Phone is blanked, and trade and score are hidden, on every bind, so this list never
        // shows them even though store_list_item holds those views.
        holder.storeTel.setText("");
        holder.storeTrade.setVisibility(View.GONE);
        holder.score.setVisibility(View.GONE);
        // At most one row matches currentPosition, so after a rebind only that row is checked;
        // e.g. with currentPosition 2, rows 0, 1 and 3 are unchecked.
        if (position == currentPosition) {
            holder.selectPic.setChecked(true);
        } else {
            holder.selectPic.setChecked(false);
        }
        // Without a listener no click, check box or long-press handlers are attached here.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onClick(position);
                    // The store id and its status go to CreateStoreActivity under the keys sid and
                    // shenType, after the listener has been given the position.
                    Intent intent = new Intent(context, CreateStoreActivity.class);
                    intent.putExtra("sid", bean.getStoreid());
                    intent.putExtra("shenType",bean.getStatus());
                    context.startActivity(intent);
                }
            });
            holder.selectPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A message with what 1 and the store id under storeIds tells the handler
                    // which store was chosen.
                    Message m = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putInt("storeIds", mDatas.get(position).getStoreid());
                    m.setData(bundle);
                    m.what = 1;
                    // A click has already toggled the box, so forcing it true keeps a tap on the
                    // selected box from unchecking it. notifyDataSetChanged then rebinds every row
                    // so the previously selected one clears.
                    holder.selectPic.setChecked(true);
                    handler.sendMessage(m);
                    currentPosition = position;
                    notifyDataSetChanged();
                }
            });
            //长按事件
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemClickListener.onLongClick(position);
                    // Returning false leaves the long press unconsumed, so the click handler may
                    // still run when the finger lifts.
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
        // Rows are inflated from store_list_item without being attached to parent, since
        // RecyclerView attaches them itself.
        View view = inflater.inflate(R.layout.store_list_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    /**
     * 自己定义的ViewHolder，持有每个Item的的所有界面元素
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.select_pic)
        CheckBox selectPic;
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

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
