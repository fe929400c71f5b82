package com.garlevik.entity;

/**
 * Reply of Card/addcard (opening the create-card screen): {code, info}.
 */
public class CardStyleBean extends MessageBean {
}
