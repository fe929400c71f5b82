/*
 * Shows OrderChoseListBean items as selectable tiles in a RecyclerView. Each tile is about a third
 * of the width given to the constructor. setData replaces the items and stores a caller index that
 * is passed back on every click. A click flips the bean's select flag between 1 and 0 on the
 * shared bean object, then reports the bean, that index and the row position to the listener. The
 * adapter itself requests no redraw after a click, so a tile keeps its old look until it is bound
 * again.
 */
package com.garlevik.ui.activity.Order;

import android.content.Context;
import android.os.Handler;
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
import com.garlevik.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderChoseGriderAdapter extends RecyclerView.Adapter{
    /**
     * The adapter's own list: setData empties and refills it. The bean objects are the caller's,
     * so flag changes made here show in the caller's beans too.
     */
    private List<OrderChoseListBean> mDatas = new ArrayList<>();
    private Handler handler;
    OnChoseItemClickListener mOnItemClickListener;
    /**
     * Total width that each tile width is taken from. It must be in the same unit that
     * AppUtils.dip2px returns, because the margin is subtracted from it.
     */
    private int width=0;

    public interface OnChoseItemClickListener {
        void onChoseGildeItemClickListener(OrderChoseListBean bean, int pos, int position);
    }
    /**
     * The index given to setData. Every click passes it back unchanged as the listener's pos
     * argument.
     */
    private int pos;
    public OrderChoseGriderAdapter(Context context,int w) {
        this.context=context;
        this.width=w;
    }
    /**
     * datas must not be null, because addAll would throw. Clearing first means duplicate calls
     * replace the items rather than append to them.
     */
    public void setData(List<OrderChoseListBean> datas, int po) {
        mDatas.clear();
        mDatas.addAll(datas);
        pos=po;
        notifyDataSetChanged();
    }
    public void setHandler(Handler h) {
        this.handler = h;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }
    /**
     * This must be set before any tile is clicked, because onClick calls the listener without a
     * null check.
     */
    public void setOnChoseItemClickListener(OnChoseItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
    private Context context;
    private List<OrderChoseListBean> listBeen = new ArrayList<>();
    private String state = "0";
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_order_chose_grild, parent, false);
        return new ViewHolder(view);
    }
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shopName)
        TextView shopName;
        @BindView(R.id.choseImage)
        ImageView choseImage;
        @BindView(R.id.alllayout)
        RelativeLayout alllayout;
        @BindView(R.id.layout)
        RelativeLayout layout;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final OrderChoseListBean bean = mDatas.get(position);
        viewHolder.shopName.setText(bean.getName());
        RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);//创建当前View的布局
        // The 16dp margin is subtracted and the rest is split three ways with integer division.
        // For example, width 1080 and a margin of 48 pixels gives (1080 - 48) / 3 = 344.
        linearParams.width=(width-AppUtils.dip2px(context,16.0F))/3;
        // A fresh params object replaces the view's existing one on every bind, so the height is
        // always wrap-content.
        viewHolder.layout.setLayoutParams(linearParams);
        // Only select == 1 counts as chosen. Any other value gets the plain background and hides
        // the check image.
        if (1 == bean.getSelect()) {
            viewHolder.alllayout.setBackgroundResource(R.drawable.bg_shape_radius5_e5ecff);
            viewHolder.choseImage.setVisibility(View.VISIBLE);
        } else {
            viewHolder.choseImage.setVisibility(View.GONE);
            viewHolder.alllayout.setBackgroundResource(R.drawable.bg_shape_radius5_f3f3f3);
        }
        // The click handler captures the bean and the position from this bind. A recycled holder
        // gets a new handler on its next bind.
        viewHolder.alllayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is toggled before the listener runs, so the listener sees the new
                // state.
                if (1 == bean.getSelect()) {
                    bean.setSelect(0);
                } else {
                    bean.setSelect(1);
                }
                mOnItemClickListener.onChoseGildeItemClickListener(bean,pos,position);
            }
        });
    }
}
