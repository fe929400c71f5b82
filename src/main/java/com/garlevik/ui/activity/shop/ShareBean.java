package com.garlevik.ui.activity.shop;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Reply of Store/getshare: {code, title, desc, info, img:{big}}. info is the picture URL (type 1)
 * or the mini-program path (type 2).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ShareBean {
    private int code;
    private String title;
    private String desc;
    private String info;
    private ImgBean img;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public ImgBean getImg() {
        return img;
    }

    public void setImg(ImgBean img) {
        this.img = img;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ImgBean {
        private String big;

        public String getBig() {
            return big;
        }

        public void setBig(String big) {
            this.big = big;
        }
    }
}
