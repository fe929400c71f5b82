/*
 * Holds a reply made of a numeric code, an info string, and a nested returninfo object with an
 * auth status number and message. Both classes are Serializable, so instances can be written out
 * whole with Java serialization.
 */
package com.garlevik.ui.activity;

import java.io.Serializable;

public class CheckTokenBean implements Serializable {

    private int code;
    private ReturninfoBean returninfo;
    private String info;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ReturninfoBean getReturninfo() {
        return returninfo;
    }

    public void setReturninfo(ReturninfoBean returninfo) {
        this.returninfo = returninfo;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * Static, so it can be created without an outer instance. It must also be Serializable, or
     * serializing the outer object fails on its returninfo field.
     */
    public static class ReturninfoBean implements Serializable {

        private int authstatue;
        private String authmessage;

        public int getAuthstatue() {
            return authstatue;
        }

        public void setAuthstatue(int authstatue) {
            this.authstatue = authstatue;
        }

        public String getAuthmessage() {
            return authmessage;
        }

        public void setAuthmessage(String authmessage) {
            this.authmessage = authmessage;
        }
    }
}
