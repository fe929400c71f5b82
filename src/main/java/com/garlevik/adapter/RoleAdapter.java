/*
 * Lists roles in a RecyclerView where each row is a LeftSlideView that can be slid to show a
 * delete button. The adapter listens to every row's slide events and tracks at most one open row
 * in mMenu. Opening a row records it, and touching another row or tapping a name closes it. A
 * delete tap posts a message with what = 1 and the row's position and role id to the Handler.
 * removeData drops a row and redraws the list.
 */
package com.garlevik.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlevik.R;
import com.garlevik.entity.RoleBean;
import com.garlevik.entity.RunClassBean;
import com.garlevik.listener.IOnItemClickListener;
import com.garlevik.util.AppUtils;
import com.garlevik.view.LeftSlideView;

import java.util.ArrayList;
import java.util.List;

public class RoleAdapter extends RecyclerView.Adapter<RoleAdapter.MyViewHolder> implements LeftSlideView.IonSlidingButtonListener {
    private List<RoleBean.InfoBean> mDatas;
    private Context context;
    private LayoutInflater inflater;
    private Handler handler;

    private LeftSlideView mMenu = null;
    private IOnItemClickListener mOnItemClickListener;
    private int currentPosition = 0;
    private List<RunClassBean.ListBean> listBeen = new ArrayList<>();
    private int viewId;
    private IonSlidingViewClickListener mIDeleteBtnClickListener;

    /**
     * The handler given here receives the delete messages, so it must be non-null before a delete
     * button is tapped; setHandler can replace it.
     */
    public RoleAdapter(Context context, List<RoleBean.InfoBean> datas, Handler handler) {
        this.mDatas = datas;
        this.context = context;
        this.handler = handler;
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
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

        final RoleBean.InfoBean infoBean = mDatas.get(position);
        holder.authName.setText(infoBean.getName());
        // The content container's width is set to the screen width reported by AppUtils, on every
        // bind.
        holder.layout_content.getLayoutParams().width = AppUtils.getScreenWidth(context);
        holder.authName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the name only closes an open slide menu; with none open it does
                // nothing.
                if (menuIsOpen()) {
                    closeMenu();
                }
            }
        });
        holder.btn_Delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bundle carries the row position under "position" and the role id under "id";
                // what = 1 is the code the handler sees for this button.
                Message m = new Message();
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                bundle.putInt("id",infoBean.getId());
                m.setData(bundle);
                m.what = 1;
                handler.sendMessage(m);
            }
        });
        // Item click and long-click handlers are attached only when a listener was set before
        // binding.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onClick(position);
                    AppUtils.showToast(context,"请设置");
                }
            });


            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemClickListener.onLongClick(position);
                    return false;
                }
            });
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.role_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }


    @Override
    public void onMenuIsOpen(View view) {
        // Called by a LeftSlideView when it opens, and that view becomes the tracked open row.
        mMenu = (LeftSlideView) view;
    }

    @Override
    public void onDownOrMove(LeftSlideView leftSlideView) {
        // A touch on any row other than the open one closes the open one first.
        if (menuIsOpen()) {
            if (mMenu != leftSlideView) {
                closeMenu();
            }
        }
    }

    /**
     * Holder for a role_item row. Its constructor binds the four views and registers the adapter
     * as the row's slide listener, which needs the root view to be a LeftSlideView or it throws
     * ClassCastException.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_delete)
        TextView btn_Delete;
        @BindView(R.id.layout_content)
        ViewGroup layout_content;
        @BindView(R.id.auth_name)
        TextView authName;
        @BindView(R.id.all_anth)
        ImageView allAnth;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            ((LeftSlideView) view).setSlidingButtonListener(RoleAdapter.this);
        }
    }


    /**
     * Removes the item by index and redraws every row, so click listeners get fresh positions on
     * rebind. An index out of range throws IndexOutOfBoundsException.
     */
    public void removeData(int position) {
        mDatas.remove(position);
        notifyDataSetChanged();
    }

    /**
     * mMenu is dereferenced here, so call this only while a menu is open; the callers in this
     * class check menuIsOpen first.
     */
    public void closeMenu() {
        mMenu.closeMenu();
        mMenu = null;
    }


    /**
     * The open state is just whether mMenu is set.
     */
    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        return false;
    }

    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);

        void onDeleteBtnCilck(View view, int position);
    }
}
