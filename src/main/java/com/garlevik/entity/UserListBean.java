/*
 * Carries the staff list as the MessageBean status plus returninfo rows, whose type reuses
 * AdminBean.UserBean without adding fields.
 */
package com.garlevik.entity;

import java.util.List;

/**
 * Reply of Auth/manage: {code, info, returninfo:[{id, groupid, phone, name, realname}]}, one row
 * per staff member; name is the role's name, groupid its id (0 for the super administrator).
 */
public class UserListBean extends MessageBean {
    /**
     * Null when the key is absent; an empty list means no staff rows.
     */
    private List<InfoBean> returninfo;

    public List<InfoBean> getReturninfo() {
        return returninfo;
    }

    public void setReturninfo(List<InfoBean> returninfo) {
        this.returninfo = returninfo;
    }

    /** A staff row: the same fields as a found account. */
    public static class InfoBean extends AdminBean.UserBean {
    }
}
