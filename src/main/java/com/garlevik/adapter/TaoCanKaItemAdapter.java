/*
 * Starts from an empty list so it can be attached before data arrives. setdata then replaces the
 * inherited protected list and redraws, and from then on all counting and messaging is done by
 * ItemAdapter.
 */
package com.garlevik.adapter;

import android.content.Context;

import com.garlevik.entity.SetMealItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of a set-meal card being edited, with the same count buttons and handler messages as
 * ItemAdapter; the list is handed over (and kept) through setdata.
 */
public class TaoCanKaItemAdapter extends ItemAdapter {

    public TaoCanKaItemAdapter(Context context) {
        super(context, new ArrayList<SetMealItemBean.ListBean>());
    }

    /**
     * Keeps the caller's list itself, so count changes are written into it.
     */
    public void setdata(List<SetMealItemBean.ListBean> data) {
        mDatas = data;
        notifyDataSetChanged();
    }
}
