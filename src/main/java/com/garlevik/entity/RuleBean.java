/*
 * Wraps User/index: the status plus a returninfo block with two strings, group and phone.
 */
package com.garlevik.entity;

/**
 * Reply of User/index: {code, info, returninfo:{group, phone}}.
 */
public class RuleBean extends MessageBean {
    private ReturninfoBean returninfo;

    public ReturninfoBean getReturninfo() {
        return returninfo;
    }

    public void setReturninfo(ReturninfoBean returninfo) {
        this.returninfo = returninfo;
    }

    public static class ReturninfoBean {
        /**
         * group is kept as text; a caller comparing it with an int must parse it first and handle
         * null when the key is absent.
         */
        private String group;
        private String phone;

        public String getGroup() {
            return group;
        }

        public void setGroup(String group) {
            this.group = group;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
