/*
 * Renders coupon rows for a RecyclerView from a list the adapter owns. The fragment fills it
 * through setData and receives row and button clicks through OnItemClickListener. onBindViewHolder
 * picks the layout variant from the coupon type, the threshold text from minprice and the button
 * label from status. It also attaches fresh click handlers that pass the bound coupon back to the
 * listener.
 */
package com.garlevik.ui.activity.coupon;

import android.content.Context;
import android.os.Handler;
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
import com.garlevik.util.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.MyViewHolder> {

    private LayoutInflater inflater;
    /**
     * Never null, because it is only cleared or appended to; setData copies the caller's items
     * into it rather than keeping the caller's list.
     */
    private List<CouponBean> mDatas = new ArrayList<>();
    private Handler handler;
    private Context context;

    public CouponAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * false replaces and true appends. For example, 10 rows plus a further page of 10 gives 20
     * rows, and a refresh of 10 gives 10 again.
     */
    public void setData(List<CouponBean> mDatas, boolean isMore) {
        if (!isMore) {
            this.mDatas.clear();
        }
        this.mDatas.addAll(mDatas);
        // Redraws every row, since the change may be a full replacement.
        notifyDataSetChanged();
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        final CouponBean bean = mDatas.get(position);
        holder.couponName.setText(bean.getQuanname());

        // Type 1 shows the amount block. Any other type value falls into the rule block.
        if (bean.getType() == 1) {//抵用券
            holder.diYongLayout.setVisibility(View.VISIBLE);
            holder.rulLayout.setVisibility(View.GONE);
            holder.couponType.setText("抵用券");
            holder.couponType.setBackgroundResource(R.drawable.bg_shape_radius3_4277ff);
            holder.diYongMoney.setText(bean.getAmount() + "");
            ImageLoadUtil.loadImageDefuleAdd(context, R.drawable.diyongquan1, holder.backImage);
        } else {//折扣券
            holder.diYongLayout.setVisibility(View.GONE);
            holder.rulLayout.setVisibility(View.VISIBLE);
            holder.couponType.setText("折扣券");
            holder.couponType.setBackgroundResource(R.drawable.bg_shape_radius3_ffba2b);
            holder.rule.setText(bean.getRule() + "");
            ImageLoadUtil.loadImageDefuleAdd(context, R.drawable.zhekouquan1, holder.backImage);
        }


        // A minprice of 0 or below shows the no-threshold label instead of a spending minimum.
        if (bean.getMinprice() > 0) {
            holder.couponManMoney.setText("消费满" + bean.getMinprice() + "元可用");
        } else {
            holder.couponManMoney.setText("无门槛");
        }

        holder.lingqu.setText("已领取" + bean.getLqnum() + "张");

        holder.time.setText(bean.getStarttime() + "—" + bean.getEndtime());

        // Status 0 labels the button to list the coupon and status 1 labels it to delist. Any
        // other status hides it.
        if (bean.getStatus() == 0) {//未上架
            holder.downShelf.setVisibility(View.VISIBLE);
            holder.downShelf.setText("上架");
        } else if (1 == bean.getStatus()) {//已上架
            holder.downShelf.setVisibility(View.VISIBLE);
            holder.downShelf.setText("下架");
        } else {//已下架
            holder.downShelf.setVisibility(View.GONE);
        }
        // Handlers are set again on every bind so the closure holds this position's bean; a
        // recycled row never reports its previous coupon. setOnItemClickListener must be called
        // before any tap, since these call the listener with no null check.
        holder.alllayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnitemClickListener.onItemClickListener(bean);
            }
        });
        holder.downShelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnitemClickListener.onUpCoupoClickListener(bean);
            }
        });
    }

    OnItemClickListener mOnitemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnitemClickListener) {
        this.mOnitemClickListener = mOnitemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false takes layout params from the RecyclerView but leaves attaching
        // the row to it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_list,
                parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.backImage)
        ImageView backImage;
        @BindView(R.id.rule)
        TextView rule;
        @BindView(R.id.rulLayout)
        LinearLayout rulLayout;
        @BindView(R.id.alllayout)
        LinearLayout alllayout;
        @BindView(R.id.diYongMoney)
        TextView diYongMoney;
        @BindView(R.id.diYongLayout)
        LinearLayout diYongLayout;
        @BindView(R.id.lingqu)
        TextView lingqu;
        @BindView(R.id.couponType)
        TextView couponType;
        @BindView(R.id.couponName)
        TextView couponName;
        @BindView(R.id.couponManMoney)
        TextView couponManMoney;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.down_shelf)
        TextView downShelf;

        public MyViewHolder(View view) {
            super(view);
            // Fills the view fields through CouponAdapter$MyViewHolder_ViewBinding once per
            // holder.
            ButterKnife.bind(this, view);

        }
    }

    /**
     * The first callback is for a tap on the whole row; the second is for the list/delist button.
     */
    public interface OnItemClickListener {
        //点击
        void onItemClickListener(CouponBean itemBean);

        //上下架
        void onUpCoupoClickListener(CouponBean itemBean);

    }
}
