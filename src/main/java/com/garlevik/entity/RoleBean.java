/*
 * Lists the roles a staff member can be given, each with an id and a name, under returninfo.
 */
package com.garlevik.entity;

import java.util.List;

/**
 * Reply of Auth/authority: {code, info, returninfo:[{id, name}]}. secelt is the role picker's own
 * mark (1 = chosen) and is not sent by the server.
 */
public class RoleBean extends MessageBean {
    private List<InfoBean> returninfo;

    public List<InfoBean> getReturninfo() {
        return returninfo;
    }

    public void setReturninfo(List<InfoBean> returninfo) {
        this.returninfo = returninfo;
    }

    public static class InfoBean {
        private int id;
        private String name;
        /**
         * Defaults to 0, so every role starts unchosen; the picker sets 1 itself, and nothing here
         * limits how many entries hold 1.
         */
        private int secelt;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSecelt() {
            return secelt;
        }

        public void setSecelt(int secelt) {
            this.secelt = secelt;
        }
    }
}
