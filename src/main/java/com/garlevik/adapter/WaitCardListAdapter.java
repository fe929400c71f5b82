/*
 * Binds each card bean to four text views and derives the type label from the numeric type. A row
 * tap first reports the position to the IOnItemClickListener and then the card to the nested
 * OnItemClickListener. Either, both or neither may be set through the two setOnItemClickListener
 * overloads, which Java picks by the argument's type. The list is the caller's and is read by
 * position on every bind.
 */
package com.garlevik.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlevik.R;
import com.garlevik.entity.CardListBean;
import com.garlevik.listener.IOnItemClickListener;

import java.util.List;

/**
 * Card rows of the older card tabs (card_manaer_item): name, type, face amount and days of
 * validity. A tap reports the position and the card.
 */
public class WaitCardListAdapter extends RecyclerView.Adapter<WaitCardListAdapter.ViewHolder> {
    /**
     * Labels for types 1 to 4, indexed by type minus one.
     */
    private static final String[] TYPES = {"储值卡", "计次卡", "限时卡", "体验卡"};
    private final LayoutInflater inflater;
    private final List<CardListBean.ListBean> mDatas;
    private IOnItemClickListener positionListener;
    private OnItemClickListener cardListener;

    /** state: the card status the tab lists (0 awaiting, 2 delisted). */
    public WaitCardListAdapter(Context context, List<CardListBean.ListBean> datas, int state) {
        this.mDatas = datas;
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        positionListener = onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        cardListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.card_manaer_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final CardListBean.ListBean bean = mDatas.get(position);
        int type = bean.getType();
        // Types outside 1 to 4 get the fallback label. For example, type 3 reads TYPES[2], while
        // type 0 or 5 takes the fallback.
        holder.cardClass.setText(type >= 1 && type <= 4 ? TYPES[type - 1] : "套餐卡");
        holder.cardName.setText(bean.getCardname());
        // Concatenating with an empty string shows the amount text as it is, or the text null when
        // it is absent.
        holder.money.setText("" + bean.getAmount());
        // Places the days of validity between a fixed prefix and suffix, so a lastday of 30 shows
        // 30 in the middle.
        holder.timeLong.setText("有效期" + bean.getLastday() + "天");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two listeners are checked independently, so setting one does not replace the
                // other.
                if (positionListener != null) {
                    positionListener.onClick(position);
                }
                if (cardListener != null) {
                    cardListener.onItemClickListener(bean);
                }
            }
        });
    }

    /**
     * Card-level callback, distinct from IOnItemClickListener, which only receives the position.
     */
    public interface OnItemClickListener {
        void onItemClickListener(CardListBean.ListBean bean);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView cardClass;
        final TextView cardName;
        final TextView money;
        final TextView timeLong;

        ViewHolder(View view) {
            super(view);
            cardClass = view.findViewById(R.id.card_class);
            cardName = view.findViewById(R.id.card_name);
            money = view.findViewById(R.id.money);
            timeLong = view.findViewById(R.id.time_long);
        }
    }
}
