/*
 * Keeps its own list of MemberBean rows, fed by setData, and binds each one to a row inflated from
 * item_member_list. Later pages are added by passing isMore true. Every change redraws the whole
 * list through notifyDataSetChanged.
 */
package com.garlevik.ui.activity.member;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlevik.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Member rows: nickname, phone and the date the member joined.
 */
public class MemberListAdapter extends RecyclerView.Adapter<MemberListAdapter.ViewHolder> {
    private final Context context;
    /**
     * Owned by the adapter. setData copies the caller's items in, so later changes to the caller's
     * list are not seen until setData runs again.
     */
    private final List<MemberBean> mDatas = new ArrayList<>();

    public MemberListAdapter(Context context) {
        this.context = context;
    }

    /** false replaces the rows, true appends them. */
    public void setData(List<MemberBean> datas, boolean isMore) {
        if (!isMore) {
            mDatas.clear();
        }
        // An empty datas still redraws: with isMore true the earlier pages stay, otherwise the
        // list ends up empty.
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing attachToRoot false lets RecyclerView attach the row itself, while parent still
        // supplies the row's layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_member_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MemberBean bean = mDatas.get(position);
        holder.nickname.setText(bean.getNickname());
        holder.phone.setText(bean.getPhone());
        holder.addtime.setText(bean.getAddtime());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nickname, phone, addtime;

        ViewHolder(View view) {
            super(view);
            nickname = view.findViewById(R.id.member_name);
            phone = view.findViewById(R.id.member_phone);
            addtime = view.findViewById(R.id.member_time);
        }
    }
}
