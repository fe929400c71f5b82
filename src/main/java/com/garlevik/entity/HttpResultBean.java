package com.garlevik.entity;

/**
 * The plain reply {code, info}, under the name the shop-detail save reads it by.
 */
public class HttpResultBean extends MessageBean {
}
