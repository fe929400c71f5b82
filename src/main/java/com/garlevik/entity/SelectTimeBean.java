package com.garlevik.entity;

/**
 * One row of the opening-hours list: days and time span.
 */
public class SelectTimeBean extends DayBean {
}
