/*
 * Adds nothing to WaitCardListAdapter. The constructor passes all three arguments straight
 * through, so rows and both click listeners behave exactly as they do there.
 */
package com.garlevik.adapter;

import android.content.Context;

import com.garlevik.entity.CardListBean;

import java.util.List;

/** Card rows of the older delisted tab: the same rows as WaitCardListAdapter. */
public class OffCardListAdapter extends WaitCardListAdapter {

    public OffCardListAdapter(Context context, List<CardListBean.ListBean> datas, int state) {
        super(context, datas, state);
    }
}
