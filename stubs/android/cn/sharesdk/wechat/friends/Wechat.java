/*
 * Stand-in for ShareSDK's WeChat platform name (no registry serves the SDK).
 */
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
