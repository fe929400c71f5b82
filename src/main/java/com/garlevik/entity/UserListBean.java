package com.garlevik.entity;

import java.util.List;

/**
 * Reply of Auth/manage: {code, info, returninfo:[{id, groupid, phone, name, realname}]}, one row
 * per staff member; name is the role's name, groupid its id (0 for the super administrator).
 */
public class UserListBean extends MessageBean {
    private List<InfoBean> returninfo;

    public List<InfoBean> getReturninfo() {
        return returninfo;
    }

    public void setReturninfo(List<InfoBean> returninfo) {
        this.returninfo = returninfo;
    }

    public static class InfoBean {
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
