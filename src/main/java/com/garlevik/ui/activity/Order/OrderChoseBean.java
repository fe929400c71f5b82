/*
 * Plain holder for one filter group from selectinfo; OrderChoseAdapter shows name as the row title
 * and the options as a grid or a list.
 */
package com.garlevik.ui.activity.Order;

import java.util.List;

/**
 * One filter group: its title, the form field stem its chosen option ids are sent under
 * ("postname[]") and its options.
 */
public class OrderChoseBean {
    private String name;
    private String postname;
    /**
     * The panel flips these beans' select flags in place, so after the user chooses, this list
     * holds the choices.
     */
    private List<OrderChoseListBean> options;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPostname() {
        return postname;
    }

    public void setPostname(String postname) {
        this.postname = postname;
    }

    public List<OrderChoseListBean> getOptions() {
        return options;
    }

    public void setOptions(List<OrderChoseListBean> options) {
        this.options = options;
    }
}
