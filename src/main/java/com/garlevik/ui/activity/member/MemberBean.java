package com.garlevik.ui.activity.member;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One member of Member/list. No caller reads a member of it yet; the member list adds them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MemberBean {
}
