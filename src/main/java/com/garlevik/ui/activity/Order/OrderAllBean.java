package com.garlevik.ui.activity.Order;

import java.util.List;

/**
 * Reply of Order/order and Order/carduse: one page of rows and the filter groups.
 */
public class OrderAllBean {
    private int code;
    private String info;
    private List<OrderBean> list;
    private List<OrderChoseBean> selectinfo;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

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
