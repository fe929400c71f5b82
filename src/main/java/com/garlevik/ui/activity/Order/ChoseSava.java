/*
 * Pairs a name with a list of ids; the setters store the given references without copying.
 */
package com.garlevik.ui.activity.Order;

import java.util.List;

/**
 * A filter group's chosen option ids, kept under the group's postname while a request is built.
 */
public class ChoseSava {
    private String name;
    /**
     * Strings, matching the type of OrderChoseListBean's id.
     */
    private List<String> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
