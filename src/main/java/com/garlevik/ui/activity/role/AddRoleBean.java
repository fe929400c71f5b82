/*
 * Jackson maps the reply's code and data keys through the setters and skips other keys; a reply
 * without data leaves getData null.
 */
package com.garlevik.ui.activity.role;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Reply of Auth/getallauth and Auth/editgroup: code and the permission list under data.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AddRoleBean {
    private int code;
    private List<AddRoleListBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<AddRoleListBean> getData() {
        return data;
    }

    public void setData(List<AddRoleListBean> data) {
        this.data = data;
    }
}
