/*
 * Describes the login advert: a status code and a returninfo block with the display type, the tap
 * switch and the media list. Unlike most replies here it does not extend MessageBean, so it has no
 * info field.
 */
package com.garlevik.entity;

import java.util.List;

/**
 * Reply of Login/ad: {code, returninfo:{type, isopen, list:[{src, link}]}}. type tells a picture
 * (1) from a video (2); isopen 1 lets a tap open link.
 */
public class GuanggaoBean {
    /**
     * Read directly rather than through MessageBean; 0 is also the value when it is never set.
     */
    private int code;
    private Guanggao returninfo;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Guanggao getReturninfo() {
        return returninfo;
    }

    public void setReturninfo(Guanggao returninfo) {
        this.returninfo = returninfo;
    }

    public static class Guanggao {
        /**
         * Both ints read 0 when unset, which is none of the listed values for type or isopen.
         */
        private int type;
        private int isopen;
        private List<ListBean> list;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getIsopen() {
            return isopen;
        }

        public void setIsopen(int isopen) {
            this.isopen = isopen;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }
    }

    public static class ListBean {
        /**
         * One src field serves pictures and videos alike, because the type is set once on the
         * enclosing block, not on each entry.
         */
        private String src;
        private String link;

        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
