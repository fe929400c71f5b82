/*
 * Each permission carries its own select value and, when it is per store, a list of
 * AddRoleShopListBean entries that each have their own select. A permission and each of its stores
 * are therefore marked separately.
 */
package com.garlevik.ui.activity.role;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * One permission of AddRoleBean; type 2 is granted per store, over dhoplist.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AddRoleListBean {
    private int id;
    private String name;
    private String icon;
    /**
     * Only 2 marks a per-store permission; when the key is absent the field is 0, which is the
     * non-store case.
     */
    private int type;
    private int select;
    /**
     * Spelled like the JSON key, so renaming this field or its accessors would stop Jackson from
     * filling it.
     */
    private List<AddRoleShopListBean> dhoplist;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    public List<AddRoleShopListBean> getDhoplist() {
        return dhoplist;
    }

    public void setDhoplist(List<AddRoleShopListBean> dhoplist) {
        this.dhoplist = dhoplist;
    }
}
