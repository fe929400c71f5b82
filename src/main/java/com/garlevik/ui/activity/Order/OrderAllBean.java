/*
 * Adds two lists to the reply fields of com.garlevik.entity.MessageBean.
 */
package com.garlevik.ui.activity.Order;

import com.garlevik.entity.MessageBean;

import java.util.List;

/**
 * Reply of Order/order and Order/carduse: one page of rows and the filter groups.
 */
public class OrderAllBean extends MessageBean {
    private List<OrderBean> list;
    /**
     * Filter groups in the shape that OrderChoseAdapter.setData takes; each option's select flag
     * starts as the reply sets it.
     */
    private List<OrderChoseBean> selectinfo;

    public List<OrderBean> getList() {
        return list;
    }

    public void setList(List<OrderBean> list) {
        this.list = list;
    }

    public List<OrderChoseBean> getSelectinfo() {
        return selectinfo;
    }

    public void setSelectinfo(List<OrderChoseBean> selectinfo) {
        this.selectinfo = selectinfo;
    }
}
