/*
 * Carries the version the server reports, a download link and a description; it extends nothing,
 * so there is no info field.
 */
package com.garlevik.entity;

/**
 * Reply of Index/getversion: {code, version, link, desc}.
 */
public class VersionBean {
    private int code;
    /**
     * A float, compared as a number rather than as dotted text; 0 when unset.
     */
    private float version;
    private String link;
    private String desc;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public float getVersion() {
        return version;
    }

    public void setVersion(float version) {
        this.version = version;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
