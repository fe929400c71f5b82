/*
 * Plain holder; the panel and resertData write select, and id is what gets collected for a
 * request.
 */
package com.garlevik.ui.activity.Order;

/**
 * One filter option; select 1 means chosen.
 */
public class OrderChoseListBean {
    private String id;
    private String name;
    /**
     * Any value other than 1 counts as not chosen; resertData writes 0.
     */
    private int select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }
}
