/*
 * Shows coupons waiting to be listed and lets each row put its coupon on sale or open it for
 * editing. The up-shelf button sends status 1 and the coupon id to the QUAN_CHANGE endpoint
 * through NetRequestUtil. The request's success callback looks the coupon up by id into
 * currentPosition and passes the reply to the shared listener field. On code 200 that listener
 * removes the row and refreshes; otherwise it shows the reply's message. The edit button starts
 * EditCouponActivity with the coupon id, and row taps and long presses go to the optional
 * IOnItemClickListener.
 */
package com.garlevik.adapter.counpon;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.garlevik.R;
import com.garlevik.base.NetRequestUtil;
import com.garlevik.base.ServerConfig;
import com.garlevik.entity.CounponListBean;
import com.garlevik.entity.RunClassBean;
import com.garlevik.entity.UserInfoBean;
import com.garlevik.listener.IOnItemClickListener;
import com.garlevik.ui.activity.coupon.EditCouponActivity;
import com.garlevik.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.KeyValue;

/**
 * @Description:待上架列表
 */

public class WaitUpperListAdapter extends RecyclerView.Adapter<WaitUpperListAdapter.MyViewHolder> {
    private int viewId;
    private LayoutInflater inflater;
    private List<CounponListBean.ListBean> mDatas;
    private Context context;
    private Handler handler;
    /**
     * Index of the row to drop after a successful status change. It is shared by the button
     * handler, the request callback and listener, and -1 means not found.
     */
    private int currentPosition = 0;                        //当前点击的item position
    private List<RunClassBean.ListBean> listBeen = new ArrayList<>();


    public WaitUpperListAdapter(Context context, List<CounponListBean.ListBean> mDatas) {
        // The list is stored by reference and items are removed from it in place, so it must not
        // be null and the caller sees the removals.
        this.mDatas = mDatas;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 接口回调的实现 ，通过set方法调用。点击item调用。
     */
    private IOnItemClickListener mOnItemClickListener;

    /**
     * Handlers are attached only while binding, so rows bound before this call ignore taps until
     * rebound.
     */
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
        //设置数据
        final CounponListBean.ListBean bean = mDatas.get(position);
        holder.quanName.setText(bean.getQuanname());
        // Type 1 shows a currency sign with the amount, and any other type shows a discount mark
        // with the rule value. For example, type 1 with amount 5 gives "￥" and "5".
        if (bean.getType() == 1) {
            holder.zhe.setText("￥");
            holder.quanStyle.setText("抵用券");
            holder.zhekou.setText(bean.getAmount() + "");

        } else {
            holder.zhe.setText("折");
            holder.quanStyle.setText("折扣券");
            holder.zhekou.setText(bean.getRule() + "");
        }
        // A minimum price of zero or less shows the fixed zero-threshold text. A minimum price of
        // 100 gives "消费满100元可用".
        if (bean.getMinprice() > 0) {

            holder.quanMsg.setText("消费满" + bean.getMinprice() + "元可用");


        } else {
            holder.quanMsg.setText("消费满0元可用");
        }
        holder.remainder.setText("已领取" + bean.getLqnum() + "张");
        holder.quanTime.setText("有效期:" + bean.getStarttime() + "—" + bean.getEndtime());

        // Both buttons are made visible on every bind, so new and recycled rows show them alike.
        holder.upShelf.setVisibility(View.VISIBLE);
        holder.editBtn.setVisibility(View.VISIBLE);
        holder.upShelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upShelf(bean.getId());
                // currentPosition is set again from the coupon id when the reply arrives, so the
                // row removed is the one this request was for.
                currentPosition = position;
            }
        });
        if (mOnItemClickListener != null) {
            //设置点击监听
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onClick(position);
                }
            });
            //设置长按点击事件
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemClickListener.onLongClick(position);
                    // Returning false leaves the long press unconsumed, so the tap handler can
                    // also fire when the press ends.
                    return false;
                }
            });
        }
        //编辑
        holder.editBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is passed as a String extra under "quanId", so the receiving screen must
                // read it as a String.
                Intent intent = new Intent(context, EditCouponActivity.class);
                intent.putExtra("quanId", bean.getId() + "");
                context.startActivity(intent);
            }
        });

    }

    /**
     * 创建ViewHolder
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //加载布局
        View view = inflater.inflate(R.layout.counpon_list_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.zhe)
        TextView zhe;
        @BindView(R.id.zhekou)
        TextView zhekou;
        @BindView(R.id.remainder)
        TextView remainder;
        @BindView(R.id.quan_style)
        TextView quanStyle;
        @BindView(R.id.quan_name)
        TextView quanName;
        @BindView(R.id.quan_msg)
        TextView quanMsg;
        @BindView(R.id.quan_time)
        TextView quanTime;
        @BindView(R.id.edit_btn)
        Button editBtn;
        @BindView(R.id.up_shelf)
        Button upShelf;
        @BindView(R.id.down_shelf)
        Button downShelf;


        public MyViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    /**
     * Sends status 1 with the coupon id. On failure the shared listener does nothing, so the row
     * stays in the list.
     */
    private void upShelf(final int quanId) {
        List<KeyValue> values = new ArrayList<>();
        values.add(new KeyValue("status", "1"));                                                //类型 1上架 2下架
        values.add(new KeyValue("id", quanId + ""));                                                //优惠券id
        NetRequestUtil.httpRequest(context, ServerConfig.DEBUG_URL + ServerConfig.QUAN_CHANGE, values,
                new NetRequestUtil.OnAuthSuccessListener() {
                    @Override
                    public void onFailure() {
                        listener.onFailure();
                    }

                    @Override
                    public void onSuccess(String result) {
                        // The index is taken from the coupon id, not the tapped position. For
                        // example, if ids 3 and 4 sit at rows 0 and 1 and id 3 is removed first,
                        // the reply for id 4 resolves to index 0.
                        currentPosition = indexOfQuan(quanId);
                        listener.onSuccess(result);
                    }
                });
    }

    /**
     * Returns the first index whose bean id equals quanId, or -1 for no match or an empty list.
     */
    private int indexOfQuan(int quanId) {
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).getId() == quanId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * One handler serves every status-change reply. It reads currentPosition, which the request
     * callback sets just before calling it.
     */
    NetRequestUtil.OnAuthSuccessListener listener = new NetRequestUtil.OnAuthSuccessListener() {
        @Override
        public void onFailure() {

        }

        @Override
        public void onSuccess(String result) {
            UserInfoBean infoBean = JSON.parseObject(result, UserInfoBean.class);
            // Only code 200 counts as success. Other codes leave the list unchanged and show the
            // reply's info text.
            if (infoBean.getCode() == 200) {                                                        //修改成功
                // An index of -1 skips removal, but the list is still redrawn.
                if (currentPosition >= 0) {
                    mDatas.remove(currentPosition);
                }
                // notifyDataSetChanged rebinds every row, which refreshes the positions captured
                // by the row handlers.
                notifyDataSetChanged();
            } else {
                AppUtils.showToast(context, infoBean.getInfo());
            }
        }
    };
}
