/*
 * Adapter for the card-management list. It holds CardBean rows plus one list status, and binds
 * each row's type label and background, name, amount, validity days and action buttons. setData
 * replaces or appends rows and records the status. onBindViewHolder then decides which containers
 * and buttons show, using both the card's action flag and that status. Taps on the three colored
 * buttons go to the listener set through the OnItemClickListener overload: up-shelf sends "1",
 * down-shelf sends "2", and edit sends the bean. updata drops a row by id after a shelf change.
 */
package com.garlevik.newUi.card;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlevik.R;
import com.garlevik.entity.RunClassBean;
import com.garlevik.listener.IOnItemClickListener;

import java.util.ArrayList;
import java.util.List;

//卡片管理的适配器
public class CardListAdapter extends RecyclerView.Adapter<CardListAdapter.MyViewHolder> {


    // 声明组件集合
    private List<CardBean> mDatas = new ArrayList<>();
    // 声明布局加载器
    private LayoutInflater inflater;
    private Context context;
    //当前的位置
    private int currentPosition = 0;

    private List<RunClassBean.ListBean> listBeen = new ArrayList<>();

    private Handler handler;
    /**
     * Status from the last setData. In onBindViewHolder, "0" hides the down-shelf buttons, "2"
     * hides both button containers, and any other value hides the up-shelf and edit buttons.
     */
    private String state = "0";
    /**
     * Called by the button handlers without a null check, so it must be set through
     * setOnItemClickListener(OnItemClickListener) before any button is tapped.
     */
    OnItemClickListener mOnitemClickListener;


    private int viewId;
    // 声明接口
    private IOnItemClickListener mOnItemClickListener;

    public CardListAdapter(Context context) {
        this.context = context;

        inflater = LayoutInflater.from(context);
    }

    /**
     * isNext false replaces the rows and true appends them. For example, 10 rows followed by
     * setData with 5 rows and true gives 15 rows. The new status applies to every row, old and
     * new, from the next bind on.
     */
    public void setData(List<CardBean> data, String status, boolean isNext) {
        this.state = status;
        if (!isNext) {
            mDatas.clear();
        }

        mDatas.addAll(data);
        // Rebinds the whole list, so the new status also reaches rows already on screen.
        notifyDataSetChanged();

    }

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    // 获取组件数量
    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    // 设置数据并监测事件
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Final so the click handlers below report this row's bean.
        final CardBean bean = mDatas.get(position);
        //卡类型
        switch (bean.getType()) {
            // Types 1 to 4 each get their own label and drawable; any other value, such as 0 or 5,
            // falls to the default label and R.drawable.tuwu.
            case 1:
                holder.cardClass.setText("储值卡");
                holder.cardStyle.setBackground(context.getResources().getDrawable(R.drawable.tuyi));
                break;
            case 2:
                holder.cardClass.setText("计次卡");
                holder.cardStyle.setBackground(context.getResources().getDrawable(R.drawable.tuliu));
                break;
            case 3:
                holder.cardClass.setText("限时卡");
                holder.cardStyle.setBackground(context.getResources().getDrawable(R.drawable.tusan));
                break;
            case 4:
                holder.cardClass.setText("体验卡");
                holder.cardStyle.setBackground(context.getResources().getDrawable(R.drawable.tuer));
                break;
            default:
                holder.cardClass.setText("套餐卡");
                holder.cardStyle.setBackground(context.getResources().getDrawable(R.drawable.tuwu));
                break;
        }

        //卡名称
        holder.cardName.setText(bean.getCardname());
        // The same name also goes into the card-style area.
        holder.cardImgName.setText(bean.getCardname());

        //yue
        holder.money.setText("" + bean.getAmount());
        //有效期
        holder.timeLong.setText("有效期" + bean.getLastday() + "天");
        //操作隐藏
        holder.trade.setVisibility(View.INVISIBLE);

        // 是否能操作
        if (bean.getAction() == 1) {
            // Action 1 shows the edit layout and hides the not-operation layout; any other value
            // does the reverse.
            holder.notOperation.setVisibility(View.GONE);
            holder.editLayout.setVisibility(View.VISIBLE);
        } else {
            holder.notOperation.setVisibility(View.VISIBLE);
            holder.editLayout.setVisibility(View.GONE);
        }
        // 按列表状态隐藏按钮
        holder.upShelf.setVisibility(View.VISIBLE);
        // All six buttons are reset to visible before the status rule hides some, because a
        // recycled holder may still carry GONE from an earlier bind.
        holder.downShelf.setVisibility(View.VISIBLE);
        holder.editBtn.setVisibility(View.VISIBLE);
        holder.upShelfGray.setVisibility(View.VISIBLE);
        holder.downShelfGray.setVisibility(View.VISIBLE);
        holder.editBtnGray.setVisibility(View.VISIBLE);
        // For example, state "1" takes the last branch and leaves only downShelf and downShelfGray
        // visible among the buttons.
        if ("0".equals(state)) {
            holder.downShelf.setVisibility(View.GONE);
            holder.downShelfGray.setVisibility(View.GONE);
        } else if ("2".equals(state)) {
            // For "2" both containers are hidden, overriding the choice made from the action flag
            // above.
            holder.notOperation.setVisibility(View.GONE);
            holder.editLayout.setVisibility(View.GONE);
        } else {
            holder.upShelf.setVisibility(View.GONE);
            holder.editBtn.setVisibility(View.GONE);
            holder.upShelfGray.setVisibility(View.GONE);
            holder.editBtnGray.setVisibility(View.GONE);
        }
        //1是上架状态2是下架状态
        holder.upShelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports this row's bean with "1", which the fragment sends as the up-shelf
                // request.
                mOnitemClickListener.onItemUpDataClickListener(bean, "1");
            }
        });
        //1是上架状态2是下架状态
        holder.downShelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports this row's bean with "2", which the fragment sends as the down-shelf
                // request.
                mOnitemClickListener.onItemUpDataClickListener(bean, "2");
            }
        });
        //进入编辑
        holder.editBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the three colored buttons get handlers here; the gray buttons have none set
                // in this method.
                mOnitemClickListener.onItemClickListener(bean);
            }
        });

    }

    // 移除指定id的卡片并刷新列表
    public void updata(int id) {
        // Scans the rows for ids equal to id and removes the matches, then rebinds the whole list
        // once.
        for (int i = 0; i < mDatas.size(); i++) {
            if (id == mDatas.get(i).getId()) {
                mDatas.remove(i);
            }
        }
        notifyDataSetChanged();
    }

    //定义接口
    public static interface OnItemClickListener {
        void onItemClickListener(CardBean bean);


        void onItemUpDataClickListener(CardBean bean, String state);
    }


    /**
     * Distinct from the IOnItemClickListener overload above; this is the listener the row buttons
     * call.
     */
    public void setOnItemClickListener(OnItemClickListener mOnitemClickListener) {
        this.mOnitemClickListener = mOnitemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing false inflates with the parent's layout params without attaching, leaving it to
        // RecyclerView to add the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_manaer_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }


    /**
     * Holds the fifteen row views, which ButterKnife.bind fills in the constructor.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        // 声明ViewHolder布局组件
        @BindView(R.id.card_class)
        TextView cardClass;
        @BindView(R.id.card_name)
        TextView cardName;
        @BindView(R.id.time_long)
        TextView timeLong;
        @BindView(R.id.trade)
        TextView trade;
        @BindView(R.id.money)
        TextView money;
        @BindView(R.id.edit_btn)
        Button editBtn;
        @BindView(R.id.up_shelf)
        Button upShelf;
        @BindView(R.id.down_shelf)
        Button downShelf;
        @BindView(R.id.edit_btn_gray)
        Button editBtnGray;
        @BindView(R.id.up_shelf_gray)
        Button upShelfGray;
        @BindView(R.id.down_shelf_gray)
        Button downShelfGray;
        @BindView(R.id.not_operation)
        LinearLayout notOperation;
        @BindView(R.id.editLayout)
        LinearLayout editLayout;
        @BindView(R.id.card_style)
        LinearLayout cardStyle;
        @BindView(R.id.card_img_name)
        TextView cardImgName;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);


        }
    }
}
