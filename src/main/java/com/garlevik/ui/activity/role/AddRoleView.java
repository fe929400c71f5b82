/*
 * Callbacks the role presenter uses: one for the loaded permission list and one for a successful
 * save.
 */
package com.garlevik.ui.activity.role;

import com.garlevik.mvp.base.view.BaseView;

import java.util.List;

public interface AddRoleView extends BaseView {

    public void getRoleList(List<AddRoleListBean> list);

    public void addRoleList();
}
