/*
 * Carries the status plus the saved tag's id and name; returninfo is null when the key is absent.
 */
package com.garlevik.entity;

/**
 * Reply of Store/savetag: the new tag under returninfo.
 */
public class StoreTagBean extends MessageBean {
    private ReturninfoBean returninfo;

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
        /**
         * id is a string here but an int in StoreDetailInfo's StoretagBean, so parse it, e.g. "15"
         * to 15, before adding the tag there.
         */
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
