/*
 * Shows a list of cards with their kind, name, amount and valid days, plus action buttons chosen
 * by the state number passed to the constructor. onBindViewHolder maps the card type number to a
 * label and fills the text views. For state 1 it makes the down-shelf button visible, and for
 * state 0 the up-shelf and edit buttons; other values change no button here. Row taps and long
 * presses pass the row position to the IOnItemClickListener, but only if it was set before
 * binding.
 */
package com.garlevik.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlevik.R;
import com.garlevik.entity.CardListBean;
import com.garlevik.entity.RunClassBean;
import com.garlevik.listener.IOnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class CardListAdapter extends RecyclerView.Adapter<CardListAdapter.MyViewHolder> {
    /**
     * These adapter-level view fields are the targets of CardListAdapter_ViewBinding, while
     * onBindViewHolder writes to the holder's own fields.
     */
    @BindView(R.id.card_class)
    TextView cardClass;
    @BindView(R.id.card_name)
    TextView cardName;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.trade)
    TextView trade;
    @BindView(R.id.time_long)
    TextView timeLong;
    @BindView(R.id.up_shelf)
    Button upShelf;
    @BindView(R.id.edit_btn)
    Button editBtn;
    private Context context;
    private LayoutInflater inflater;
    private List<CardListBean.ListBean> mDatas;
    private int currentPosition = 0;
    private IOnItemClickListener mOnItemClickListener;
    private Handler handler;
    private List<RunClassBean.ListBean> listBeen = new ArrayList<>();
    private int viewId;

    /**
     * 构造方法
     */
    public CardListAdapter(Context context, List<CardListBean.ListBean> datas, int state) {
        this.mDatas = datas;
        this.context = context;
        // state is kept as viewId and decides which buttons bind shows; e.g. state 1 makes only
        // the down-shelf button visible.
        this.viewId = state;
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
        CardListBean.ListBean bean = mDatas.get(position);
        // Type numbers 1 to 4 each pick a fixed label; any other number, such as 0 or 5, falls to
        // 套餐卡.
        switch (bean.getType()){
            case 1:
                holder.cardClass.setText("储值卡");
                break;
            case 2:
                holder.cardClass.setText("计次卡");
                break;
            case 3:
                holder.cardClass.setText("限时卡");
                break;
            case 4:
                holder.cardClass.setText("体验卡");
                break;
            default:
                holder.cardClass.setText("套餐卡");
                break;
        }
        holder.cardName.setText(bean.getCardname());
        // Concatenating with an empty string hands setText a CharSequence; a bare int would be
        // looked up as a string resource instead.
        holder.money.setText("" + bean.getAmount());
        // Days are wrapped as 有效期N天; e.g. lastday 30 gives 有效期30天.
        holder.timeLong.setText("有效期" + bean.getLastday() + "天");
        // Visibility is only ever set to VISIBLE here, so which buttons a row shows depends on
        // this state and on the layout's starting visibility.
        if (viewId ==1){
            holder.downShelf.setVisibility(View.VISIBLE);
        }else if (viewId == 0){
            holder.upShelf.setVisibility(View.VISIBLE);
            holder.editBtn.setVisibility(View.VISIBLE);
        }
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onClick(position);
                }
            });
            //长按事件
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemClickListener.onLongClick(position);
                    // Returning false lets a normal click still follow the long press.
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
        // Each row inflates card_manaer_item, whose ids must match those the holder binds.
        View view = inflater.inflate(R.layout.card_manaer_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    /**
     * 自己定义的ViewHolder，持有每个Item的的所有界面元素
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.card_class)
        TextView cardClass;
        @BindView(R.id.card_name)
        TextView cardName;
        @BindView(R.id.money)
        TextView money;
        @BindView(R.id.trade)
        TextView trade;
        @BindView(R.id.time_long)
        TextView timeLong;
        @BindView(R.id.up_shelf)
        Button upShelf;
        @BindView(R.id.edit_btn)
        Button editBtn;
        @BindView(R.id.down_shelf)
        Button downShelf;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
