package com.garlevik.entity;

/**
 * Reply with a collection QR code: code, info, and the code image's path under returninfo.
 */
public class qrCodeBean {
    private int code;
    private String info;
    private String returninfo;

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

    public String getReturninfo() {
        return returninfo;
    }

    public void setReturninfo(String returninfo) {
        this.returninfo = returninfo;
    }
}
