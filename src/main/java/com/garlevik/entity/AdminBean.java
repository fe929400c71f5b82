package com.garlevik.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of Auth/searchadd, {code, info, user:[{id, groupid, phone, name, realname}]}, and the
 * "adminBean" extra UserManagerActivity is opened with (a found account or a tapped staff row);
 * also the plain reply {code, info} of Card/addxmlist.
 */
public class AdminBean extends MessageBean implements Serializable {
    private List<UserBean> user;

    public List<UserBean> getUser() {
        return user;
    }

    public void setUser(List<UserBean> user) {
        this.user = user;
    }

    public static class UserBean implements Serializable {
        private int id;
        private int groupid;
        private String phone;
        private String name;
        private String realname;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getGroupid() {
            return groupid;
        }

        public void setGroupid(int groupid) {
            this.groupid = groupid;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }
    }
}
