/*
 * Callbacks through which CardPresenter delivers card pages and status-change results to the
 * screen.
 */
package com.garlevik.ui.activity.Card;

import com.garlevik.mvp.base.view.BaseView;

import java.util.List;

public interface CardView extends BaseView {

    void getCardList(List<CardBean> list);

    void getMoreCardList(List<CardBean> list);

    void getUpShelCard();

}
