/*
 * Jackson fills this from one entry of a permission's dhoplist. storeid stays text, and select is
 * a plain int holding whatever the server sent, or 0 when it is absent.
 */
package com.garlevik.ui.activity.role;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One store under a per-store permission of AddRoleListBean.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AddRoleShopListBean {
    private String storeid;
    private String name;
    private String logo;
    /**
     * Set per store, separately from the select of the permission that owns the store.
     */
    private int select;

    public String getStoreid() {
        return storeid;
    }

    public void setStoreid(String storeid) {
        this.storeid = storeid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }
}
