/*
 * Serves as one entry of the lowest picker level, which shows getPickerViewText. Being
 * Serializable lets the whole province tree be serialized.
 */
package com.garlevik.ui.activity.shop.shopDetail;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.io.Serializable;

/**
 * A district of province.json. A city without districts gets one empty AreaBean, shown blank.
 */
public class AreaBean implements IPickerViewData, Serializable {
    private String id;
    private String cname;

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

    @Override
    public String getPickerViewText() {
        // The null check makes the empty placeholder show as blank rather than as null; CityBean
        // and ProvinceBean return cname as it is.
        return cname == null ? "" : cname;
    }
}
