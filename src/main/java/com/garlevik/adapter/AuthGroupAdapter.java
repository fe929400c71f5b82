/*
 * Binds each permission bean to a check box and keeps the checked ids in a set owned by the
 * adapter, so a recycled row always shows its own bean's state. The caller seeds that set with
 * check(id) before rows are bound. It must also set the Handler before the user can tap, because
 * every toggle sends to it directly. A toggle updates the set, posts the message for the screen
 * and then tells the optional click listener the row's position.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.garlevik.R;
import com.garlevik.entity.AuthManagerBean;
import com.garlevik.listener.IOnItemClickListener;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Permission rows of the older role screen, one check box each. Checking a permission posts
 * what 2, unchecking what 1, each with its id as the String "clId".
 */
public class AuthGroupAdapter extends RecyclerView.Adapter<AuthGroupAdapter.ViewHolder> {
    private final LayoutInflater inflater;
    private final List<AuthManagerBean.InfoBean> mDatas;
    /**
     * Keyed by bean id, not position, so the marks follow the beans when rows are recycled; a Set
     * makes repeated check(id) calls harmless.
     */
    private final Set<Integer> checked = new HashSet<>();
    private Handler handler;
    private IOnItemClickListener mOnItemClickListener;

    public AuthGroupAdapter(Context context, List<AuthManagerBean.InfoBean> datas) {
        this.mDatas = datas;
        this.inflater = LayoutInflater.from(context);
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /** Shows id as checked, for a role's existing authorities. */
    public void check(int id) {
        // Only the set changes; rows already on screen keep their box until they are bound again,
        // so call this before binding or refresh the adapter.
        checked.add(id);
    }

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_auth_group, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final AuthManagerBean.InfoBean bean = mDatas.get(position);
        // Detach the previous bean's listener first; otherwise setChecked on a recycled holder
        // would fire it, changing the set and posting a message for the wrong permission.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setText(bean.getName());
        holder.check.setChecked(checked.contains(bean.getId()));
        holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checked.add(bean.getId());
                } else {
                    checked.remove(bean.getId());
                }
                Message m = new Message();
                Bundle bundle = new Bundle();
                // The id travels as decimal text, e.g. id 7 becomes "7".
                bundle.putString("clId", bean.getId() + "");
                m.setData(bundle);
                m.what = isChecked ? 2 : 1;
                handler.sendMessage(m);
                if (mOnItemClickListener != null) {
                    // The position is the one captured when this row was bound.
                    mOnItemClickListener.onClick(position);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CheckBox check;

        ViewHolder(View view) {
            super(view);
            check = view.findViewById(R.id.auth_check);
        }
    }
}
