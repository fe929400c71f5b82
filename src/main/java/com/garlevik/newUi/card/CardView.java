/*
 * Callbacks through which CardPresenter hands list pages and shelf-change results to the card
 * screen.
 */
package com.garlevik.newUi.card;

import com.garlevik.mvp.base.view.BaseView;

import java.util.List;

public interface CardView extends BaseView {
   void getCardList(List<CardBean> dataList);
   void getMoreCardList(List<CardBean> dataList);
   void getUpShelCard(int pos, String status);
}
