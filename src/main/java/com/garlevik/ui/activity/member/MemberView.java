/*
 * Callbacks that deliver the first list of members and each later list of more members.
 */
package com.garlevik.ui.activity.member;

import com.garlevik.mvp.base.view.BaseView;

import java.util.List;

public interface MemberView extends BaseView {
    /*第一次请求数据*/
    void getMerberList(List<MemberBean> list);

    void getMoreMerberList(List<MemberBean> list);

}
