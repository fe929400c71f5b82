/*
 * Stand-in for ShareSDK's WeChat Moments platform name (no registry serves the SDK).
 */
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
