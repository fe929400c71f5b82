/*
 * Server addresses and endpoint paths that the app calls. Paths are relative and are joined to a
 * base by plain string concatenation, as AddTagDialog does with DEBUG_URL plus STORE_SAVETAG.
 * IMG_URL, QRCODE_URL and SOCKET_IP are full addresses rather than paths. ORDER_XIAOFEI and
 * ORDER_CARDUSE hold the same path, and CHANG_PASS and CHANGE_PASS point to different controllers,
 * so a path change must be made under the right name. The fields are public static and not final,
 * so any code can change them at run time, and every request built afterwards sees the new value.
 */
package com.garlevik.base;

/**
 * 存放请求地址
 */

public class ServerConfig {

    //请求地址的前段
    public static String BASE_URL = "";

    //图片相关地址
    public static String IMG_URL = "http://img.shop-service.example";

    //生成二维码链接
    public static String QRCODE_URL = "https://merchant.shop-service.example";

    //版本更新
    public static String INDEX_VERSION = "Index/getversion";

    //连接长链接服务器地址
    public static String SOCKET_IP = "http://203.0.113.10:4040";

    public static String APP_ID = "YOUR_APP_ID";
    public static String APP_SECRET = "YOUR_APP_SECRET";

    /**
     * Base for the relative paths in this class; it ends with a slash, so they start without one.
     * For example, appending STORE_SAVETAG gives this base followed by Store/savetag.
     */
    public static String DEBUG_URL = "https://merchant.shop-service.example/index.php/merchant/";


    //判断token是否有效
    public static String CHECK_TOKEN = "Home/index";

    //非法token处理
    public static String CHECK_VER = "Index/checkverify";

    //登录
    public static String LOGIN = "Index/login";

    //app广告
    public static String GUANGGAO = "Login/ad";

    //绑定商家二级分类
    public static String ONE_CLASS = "Store/category";

    /**
     * Unlike the other paths, this one starts and ends with a slash, so a base it is appended to
     * should not end in one, and a suffix can follow it directly.
     */
    public static String COMMON = "/merchant/common/";

    //手机注册
    public static String REGISTER = "Index/register";

    //发送短信
    public static String SEND_SMS = "Index/sendsms";

    //注册验证验证码
    public static String REGIST_VER = "Index/registerverify";

    //登录验证验证码
    public static String FIND_SMS = "Index/findsendsms";

    //忘记密码
    public static String CHANG_PASS = "Index/changepassword";

    //获取IM的token
    public static String GET_TOKEN = "Index/gettoken";

    //图片上传
    public static String IMG_UPLOAD = "Upload/up";

    //店铺列表
    public static String GETSHOPLIST = "Home/stores";

    //店铺切换
    public static String CHANGE_STORE = "Index/changestore";

    //用户组权限管理-添加用户组权限
    public static String AUTH_ADD = "Auth/addauthority";

    //用户组权限管理-编辑用户组权限
    public static String EDIT_GROUP = "Auth/editgroup";

    //用户组权限管理-删除用户组权限
    public static String AUTH_DEL = "Auth/delete";

    //用户组权限管理-获取所有用户组权限
    public static String AUTH_GETAL = "Auth/getallauth";

    //商家后台管理员管理列表
    public static String AUTH_MANAFER = "Auth/manage";

    //商家后台管理员管理列表添加搜索
    public static String AUTH_SEARCH = "Auth/searchadd";

    //商家后台管理员管理列表添加人
    public static String ADD_MANAGER = "Auth/addmanage";

    //商家后台管理员管理列表删除人
    public static String AUTH_DELUSER = "Auth/deletemanage";

    //商家后台管理-用户组权限列表
    public static String AUTH_ORITY = "Auth/authority";

    //列表
    public static String STORE_LIST = "Store/list";

    //打烊
    public static String STORE_OPEN = "Store/open";

    //店铺编辑回显
    public static String STORE_EDIT = "Store/edit";

    //店铺编辑提交修改
    public static String STORE_SAVE = "Store/editsave";

    //充值列表
    public static String CARD_LIST = "Card/list";

    //上下架
    public static String CARD_CHANG = "Card/changestate";

    //编辑充值列表页面信息
    public static String CARD_EDIT = "Card/edit";

    //添加充值卡种
    public static String CARD_ADDCARD = "Card/addcard";

    //编辑充值卡种
    public static String SAVE_CARD = "Card/save";

    //商家卡种列表
    public static String QUAN_LIST = "Quan/list";

    //优惠券卡种转换状态
    public static String QUAN_CHANGE = "Quan/changequanstatus";

    //编辑优惠券信息
    public static String QUAN_EDIT = "Quan/edit";

    //添加优惠券
    public static String QUAN_SAVE = "Quan/savequan";

    //团购列表
    public static String STORE_EDITINFO = "Store/renostore";

    //获取二维码
    public static String QR_CODE = "Store/storeqrcode";

    //订单详情
    public static String ORDER_DETAIL = "Order/orderdetail";

    //订单列表
    public static String ORDER = "Order/order";

    //订单核销
    public static String ORDER_XIAOFEI = "Order/carduse";

    //会员列表
    public static String MEMBER_LIST = "Member/list";

    //会员卡消费
    public static String ORDER_CARDUSE = "Order/carduse";

    //查询银行卡信息
    public static String BANK_INFO = "Balance/bank";

    //编辑银行卡信息
    public static String EDIT_BANK = "Balance/editbank";

    //提现
    public static String BALANCE_SAVE = "Balance/savewithdraw";

    //余额综合面板首页
    public static String BALANCE_INDEX = "Balance/index";

    //流水
    public static String WITHDRAW = "Balance/withdraw";

    //设置支付密码
    public static String BALANCE_SETPWD = "Balance/setpassword";

    //余额交易记录
    public static String BALANCE_TRADE = "Balance/trade";

    //授权
    public static String BALANCE_AUTH = "Balance/merchantauth";

    //商家修改基本信息
    public static String MERCHANTINFO = "Index/merchantinfo";

    //保存门店标签
    public static String STORE_SAVETAG = "Store/savetag";
    //修改登陆或支付密码
    public static String CHANGE_PASS = "User/changepassword";

    //获取帐户信息
    public static String RULE_INFO = "User/index";

    //意见建议
    public static String SUGGEST = "User/suggest";

    //添加代金券
    public static String ADD_QUAN = "Quan/addquan";

    //添加现金券
    public static String ADD_XMLIST = "Card/addxmlist";

    //获取现金券列表
    public static String GET_XMLIST = "Card/getxmlist";
}
