/*
 * Holds the card list shown by CardAllFramger and draws each card as one row. A row shows a label
 * and image chosen by type, the name, the validity days, the sales count, the price, and a shelf
 * button whose text and visibility follow the status. setData replaces or appends the list and
 * redraws everything. Row taps and shelf-button taps go to the single OnItemClickListener; it has
 * to be set before any row is tapped, because the click handlers call it directly.
 */
package com.garlevik.ui.activity.Card;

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
import com.garlevik.util.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

public class CardListAdapter extends RecyclerView.Adapter {
    /**
     * 数据集
     */
    private List<CardBean> mDatas = new ArrayList<>();
    private Context context;
    /**
     * 自定义的条目点击监听接口
     */
    OnItemClickListener mOnitemClickListener;

    public CardListAdapter(Context context) {
        this.context = context;
    }

    /**
     * With isload false the list is cleared first, and with true the new rows are appended. For
     * example, 10 rows plus a page of 10 with true gives 20. Data must be non-null, since addAll
     * is called on it.
     */
    public void setData(List<CardBean> Data, boolean isload) {
        if (!isload) {
            mDatas.clear();
        }
        mDatas.addAll(Data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder mHolder = (ViewHolder) holder;
        final CardBean bean = mDatas.get(position);
        // Types 1 to 4 each get their own label and image; any other value, such as 0 or 5, falls
        // to the default label and image.
        switch (bean.getType()) {
            case 1:
                mHolder.cardClass.setText("储值卡");
                ImageLoadUtil.loadImageDefuleAdd(context, R.drawable.tuyi, mHolder.cardImage);
                break;
            case 2:
                mHolder.cardClass.setText("计次卡");
                ImageLoadUtil.loadImageDefuleAdd(context, R.drawable.tuliu, mHolder.cardImage);
                break;
            case 3:
                mHolder.cardClass.setText("限时卡");
                ImageLoadUtil.loadImageDefuleAdd(context, R.drawable.tusan, mHolder.cardImage);
                break;
            case 4:
                mHolder.cardClass.setText("体验卡");
                ImageLoadUtil.loadImageDefuleAdd(context, R.drawable.tuer, mHolder.cardImage);
                break;
            default:
                mHolder.cardClass.setText("套餐卡");
                ImageLoadUtil.loadImageDefuleAdd(context, R.drawable.tuwu, mHolder.cardImage);
                break;
        }

        mHolder.cardName.setText(bean.getCardname() + "");
        mHolder.timeLong.setText("有效期" + bean.getLastday() + "天");
        mHolder.trade.setText("已售" + bean.getSalenum() + "笔");
        mHolder.money.setText("￥" + bean.getAmount());
        // Status 0 shows the button as 上架 and status 1 as 下架; every other status hides it. The
        // click listener is attached in all cases.
        if (bean.getStatus() == 0) {
            mHolder.downShelf.setVisibility(View.VISIBLE);
            mHolder.downShelf.setText("上架");
        } else if (1 == bean.getStatus()) {
            mHolder.downShelf.setVisibility(View.VISIBLE);
            mHolder.downShelf.setText("下架");
        } else {
            mHolder.downShelf.setVisibility(View.GONE);
        }
        // Listeners are set again on every bind because holders are recycled; each new listener
        // captures the bean at the current position.
        mHolder.downShelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnitemClickListener.onItemUpDataClickListener(bean);
            }
        });

        mHolder.alllayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnitemClickListener.onItemClickListener(bean);
            }
        });
    }

    /**
     * Removes rows whose id equals the given id, then redraws the whole list.
     */
    public void updata(int id) {
        for (int i = 0; i < mDatas.size(); i++) {
            if (id == mDatas.get(i).getId()) {
                mDatas.remove(i);
            }
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener mOnitemClickListener) {
        this.mOnitemClickListener = mOnitemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but false lets the row use the parent's layout params while
        // RecyclerView does the attaching itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_manaer_item,
                        parent,
                        false);
        return new ViewHolder(view);
    }

    /**
     * 自定义ViewHolder
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cardImage)
        ImageView cardImage;
        @BindView(R.id.card_class)
        TextView cardClass;
        @BindView(R.id.card_name)
        TextView cardName;
        @BindView(R.id.time_long)
        TextView timeLong;
        @BindView(R.id.money)
        TextView money;
        @BindView(R.id.trade)
        TextView trade;
        @BindView(R.id.down_shelf)
        TextView downShelf;
        @BindView(R.id.alLayout)
        LinearLayout alllayout;

        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through CardListAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Implemented by CardAllFramger, which sets itself as the adapter's listener in initView.
     */
    public interface OnItemClickListener {
        //条目点击回调
        void onItemClickListener(CardBean cardBean);

        //上下架按钮点击回调
        void onItemUpDataClickListener(CardBean cardBean);
    }

}
