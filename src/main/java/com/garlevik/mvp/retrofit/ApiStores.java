/*
 * Retrofit service interface: each method sends a form-url-encoded POST to a path relative to the
 * base URL of the Retrofit instance that creates it. It returns an RxJava Observable that makes
 * the request when subscribed. Every method sends a token field. Six methods give the BaseData
 * payload a type, either a bean list or a String. getOrderList, getUpCoupon, addRoleList and
 * getUpShelCard use raw BaseData and leave the payload type unstated. getAddShare, getRoleList and
 * getEditRoleList decode straight into their own bean.
 */
package com.garlevik.mvp.retrofit;

import com.garlevik.mvp.base.BaseData;
import com.garlevik.ui.activity.Card.CardBean;
import com.garlevik.ui.activity.coupon.CouponBean;
import com.garlevik.ui.activity.member.MemberBean;
import com.garlevik.ui.activity.role.AddRoleBean;
import com.garlevik.ui.activity.shop.ShareBean;
import com.garlevik.ui.activity.shop.ShopBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit sends an array field such as authority[] as one pair per element, so authority {1, 2}
 * becomes authority[]=1&authority[]=2, and it skips any field whose value is null. getOrderList
 * and addRoleList post the same six fields to different paths. Paging uses an int page. status is
 * an int for Quan/list, Quan/changequanstatus and Card/changestate, but a String for Card/list.
 * getShopList takes a type field that getShopMoneyList does not.
 */
public interface ApiStores {
    // 订单
    @FormUrlEncoded
    @POST("Order/order")
    Observable<BaseData> getOrderList(@Field("token") String token,
                                      @Field("name") String name,
                                      @Field("authoritychild") String authoritychild,
                                      @Field("authority[]") Integer[] authority,
                                      @Field("addtype") String addtype,
                                      @Field("id") String id);

    //优惠券列表
    @FormUrlEncoded
    @POST("Quan/list")
    Observable<BaseData<List<CouponBean>>> getCouponList(@Field("token") String token,
                                                         @Field("page") int page,
                                                         @Field("status") int status);

    //上架优惠券
    @FormUrlEncoded
    @POST("Quan/changequanstatus")
    Observable<BaseData> getUpCoupon(@Field("token") String token,
                                     @Field("id") String id,
                                     @Field("status") int status);


    //获取店铺列表
    @FormUrlEncoded
    @POST("Store/list")
    Observable<BaseData<List<ShopBean>>> getShopList(@Field("token") String token,
                                                     @Field("type") String type,
                                                     @Field("page") int page);

    //获取二维码收款的店铺列表
    @FormUrlEncoded
    @POST("Store/qrstorelist")
    Observable<BaseData<List<ShopBean>>> getShopMoneyList(@Field("token") String token,
                                                     @Field("page") int page);

    //获取扫码收款二维码
    @FormUrlEncoded
    @POST("Store/storeqrcode")
    Observable<BaseData<String>> getShopErWerMa(@Field("token") String token,
                                           @Field("storeid") String storeid);


    //获取分享信息
    @FormUrlEncoded
    @POST("Store/getshare")
    Observable<ShareBean> getAddShare(@Field("token") String token,
                                      @Field("type") String type,
                                      @Field("sid") String sid);


    //员工列表
    @FormUrlEncoded
    @POST("Member/list")
    Observable<BaseData<List<MemberBean>>> getMerberList(@Field("token") String token,
                                                         @Field("phone") String phone,
                                                         @Field("page") int page);


    //新建角色
    @FormUrlEncoded
    @POST("Auth/addauthority")
    Observable<BaseData> addRoleList(@Field("token") String token,
                                     @Field("name") String name,
                                     @Field("authoritychild") String authoritychild,
                                     @Field("authority[]") Integer[] authority,
                                     @Field("addtype") String addtype,
                                     @Field("id") String id);

    //角色列表
    @FormUrlEncoded
    @POST("Auth/getallauth")
    Observable<AddRoleBean> getRoleList(@Field("token") String token);

    //编辑角色列表
    @FormUrlEncoded
    @POST("Auth/editgroup")
    Observable<AddRoleBean> getEditRoleList(@Field("token") String token,
                                            @Field("id") String id);



    //获取卡项
    @FormUrlEncoded
    @POST("Card/list")
    Observable<BaseData<List<CardBean>>> getCardList(@Field("token") String token,
                                     @Field("page") int page,
                                     @Field("status") String status);


    //上下架卡项
    @FormUrlEncoded
    @POST("Card/changestate")
    Observable<BaseData> getUpShelCard(@Field("token") String token,
                                     @Field("id") String id,
                                     @Field("status") int status);




}
