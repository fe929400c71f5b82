/*
 * Fixed keys and codes shared across the app: two names for stored files, identifier strings for
 * in-app messages and update notices, the numeric code that server replies are checked against for
 * success, and two user-facing error texts.
 */
package com.garlevik.base;

public class Constant {

    public static final String FILE_NAME = "garlevikLogin";

    public static final String FILE_GUANG = "garlevikGuang";

    public static final String MESSAGEINFO = "com.garlevik.messgeinfo";
    public static final String MESSAGEINFOTYE = "com.garlevik.messgeinfo.type";
    /**
     * The value ends with a space, and so does the next one, so anything matching either string
     * must include that space.
     */
    public static final String LOGINMESSAGEINFO = "com.garlevik.messgeinfo.login ";
    public static final String LOGINBAOBIAOINFO = "com.garlevik.messgeinfo.baobiao ";
    /**
     * Compared with the code field of parsed server replies; AddTagDialog treats only this value
     * as success.
     */
    public static final int SUCCESS_CODE = 200;
    public static final String DATA_GSON_ERROR = "数据错误";
    public static final String NETWORK_ERROR = "网络错误";

    //更新角色权限
    public static final String UPDATAROLEUSER = "com.garlevik.updataroleuser";

    //更新卡种消息
    public static final String UPCARDDATA = "com.garlevik.cardupdta" ;

    //更新优惠券卡种消息
    public static final String UPCOUPONDATA = "com.garlevik.couponupdta" ;

    //更新卡种上下架消息
    public static final String UPDATACARDDOWN = "com.garlevik.carddown" ;

    //更新上/下架列表
    public static final String UPDATASELL = "com.garlevik.cardsell" ;
}
