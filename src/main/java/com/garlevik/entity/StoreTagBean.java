package com.garlevik.entity;

/**
 * Reply of Store/savetag: the new tag under returninfo.
 */
public class StoreTagBean {
    private int code;
    private String info;
    private ReturninfoBean returninfo;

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

    public ReturninfoBean getReturninfo() {
        return returninfo;
    }

    public void setReturninfo(ReturninfoBean returninfo) {
        this.returninfo = returninfo;
    }

    /**
     * The saved tag.
     */
    public static class ReturninfoBean {
        private String id;
        private String tagname;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTagname() {
            return tagname;
        }

        public void setTagname(String tagname) {
            this.tagname = tagname;
        }
    }
}
