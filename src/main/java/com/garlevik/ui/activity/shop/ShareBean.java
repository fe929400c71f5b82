/*
 * Adds title, desc and the nested img object to what MessageBean holds. code and info are not
 * declared here, so they are read only if MessageBean declares them.
 */
package com.garlevik.ui.activity.shop;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.garlevik.entity.MessageBean;

/**
 * Reply of Store/getshare: {code, title, desc, info, img:{big}}. info is the picture URL (type 1)
 * or the mini-program path (type 2).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ShareBean extends MessageBean {
    private String title;
    private String desc;
    private ImgBean img;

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

    public ImgBean getImg() {
        return img;
    }

    public void setImg(ImgBean img) {
        this.img = img;
    }

    /**
     * Carries its own annotation because the outer class's ignoreUnknown does not reach nested
     * types; extra keys inside img are skipped as well.
     */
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
