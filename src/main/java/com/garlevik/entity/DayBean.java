/*
 * Holds one opening-hours entry as two free-form strings with getters and setters only;
 * SelectTimeBean and StoreDetailInfo.ReturninfoBean.YytimeBean extend it without adding fields.
 */
package com.garlevik.entity;

import java.io.Serializable;

/**
 * One line of a shop's opening hours: the days (e.g. 周一至周五) and the time span.
 */
public class DayBean implements Serializable {
    private String day;
    private String time;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
