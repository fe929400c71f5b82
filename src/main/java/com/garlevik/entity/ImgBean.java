/*
 * Plain mutable holder with no logic; unlike StoreDetailInfo's InfoBean it adds a type flag beside
 * img and desc.
 */
package com.garlevik.entity;

import java.io.Serializable;

/**
 * One picture of a shop's picture-and-text introduction: img (path), desc, and imgeType 0 (filled)
 * or 1 (the trailing "add" row).
 */
public class ImgBean implements Serializable {
    private String img;
    private String desc;
    /**
     * Defaults to 0, so a new ImgBean counts as a filled picture unless setImgeType(1) marks it as
     * the add row.
     */
    private int imgeType;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getImgeType() {
        return imgeType;
    }

    public void setImgeType(int imgeType) {
        this.imgeType = imgeType;
    }
}
