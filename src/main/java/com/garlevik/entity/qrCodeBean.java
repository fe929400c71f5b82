/*
 * Plain holder for one reply; a JSON mapper fills returninfo through its setter, and it stays null
 * when the reply leaves it out.
 */
package com.garlevik.entity;

/**
 * Reply with a collection QR code: code, info, and the code image's path under returninfo.
 */
public class qrCodeBean extends MessageBean {
    private String returninfo;

    public String getReturninfo() {
        return returninfo;
    }

    public void setReturninfo(String returninfo) {
        this.returninfo = returninfo;
    }
}
