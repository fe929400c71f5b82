/*
 * Root of the tree read from province.json: each province lists its CityBean entries, and each
 * city lists its AreaBean districts. All three levels supply picker text through
 * getPickerViewText.
 */
package com.garlevik.ui.activity.shop.shopDetail;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A province of province.json and its cities.
 */
public class ProvinceBean implements IPickerViewData, Serializable {
    private String id;
    private String cname;
    private ArrayList<CityBean> city;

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

    public ArrayList<CityBean> getCity() {
        return city;
    }

    public void setCity(ArrayList<CityBean> city) {
        this.city = city;
    }

    @Override
    public String getPickerViewText() {
        // Returns cname as it is, like CityBean.
        return cname;
    }
}
