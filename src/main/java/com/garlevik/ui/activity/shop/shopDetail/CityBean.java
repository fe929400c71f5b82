/*
 * Second level of the province tree: each CityBean is one picker entry and owns the AreaBean list
 * for the level below.
 */
package com.garlevik.ui.activity.shop.shopDetail;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A city of province.json and its districts (none for some cities).
 */
public class CityBean implements IPickerViewData, Serializable {
    private String id;
    private String cname;
    /**
     * Declared as ArrayList so the tree stays Serializable; it may be null or empty for a city
     * without districts.
     */
    private ArrayList<AreaBean> district;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public ArrayList<AreaBean> getDistrict() {
        return district;
    }

    public void setDistrict(ArrayList<AreaBean> district) {
        this.district = district;
    }

    @Override
    public String getPickerViewText() {
        // No null guard, unlike AreaBean.
        return cname;
    }
}
