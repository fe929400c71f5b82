/*
 * Base of most replies here: subclasses add their payload fields and inherit code and info.
 */
package com.garlevik.entity;

/**
 * Plain reply {code, info}.
 */
public class MessageBean {
    /**
     * Reads 0 when never set.
     */
    private int code;
    private String info;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
