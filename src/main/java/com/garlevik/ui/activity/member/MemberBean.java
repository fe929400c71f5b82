/*
 * Holds one row for MemberListAdapter, which shows all three fields as text unchanged. Jackson
 * fills it through the setters and skips any other keys in the reply.
 */
package com.garlevik.ui.activity.member;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One member of Member/list: nickname, phone and the date joined.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MemberBean {
    private String nickname;
    private String phone;
    /**
     * Shown as received; no date parsing happens.
     */
    private String addtime;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }
}
