package com.velmero.ctxnyapp.model.http.api;

import com.velmero.ctxnyapp.model.bean.AddressBean;
import com.velmero.ctxnyapp.model.bean.ChargeCheckBean;
import com.velmero.ctxnyapp.model.bean.ChargeInfoBean;
import com.velmero.ctxnyapp.model.bean.FileUUID;
import com.velmero.ctxnyapp.model.bean.InputCodeExchangeInfoBean;
import com.velmero.ctxnyapp.model.bean.MoneyRechargeBean;
import com.velmero.ctxnyapp.model.bean.MonthDataBean;
import com.velmero.ctxnyapp.model.bean.PileStub;
import com.velmero.ctxnyapp.model.bean.RechargeInfo;
import com.velmero.ctxnyapp.model.bean.RefundAmount;
import com.velmero.ctxnyapp.model.bean.StartChargeBean;
import com.velmero.ctxnyapp.model.bean.SystemInfoBean;
import com.velmero.ctxnyapp.model.bean.UserInfoBean;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApisApp {
    /**
     * Both host constants end in '/', which Retrofit requires of a base URL. A relative path such
     * as "user/refund" is appended beneath whichever one is set as base, so HOST_API places it
     * under api/.
     */
    String HOST = "https://www.evcharge.example/";
    String HOST_API = "https://www.evcharge.example/api/";
    /**
     * This is an absolute URL, so the upload call bypasses the base URL. The resultFlag query
     * string is part of the constant and is sent with every upload. upload also adds the literal
     * header "use_base_params: false" to its request.
     */
    String HOST_UPLOAD = "https://www.evcharge.example/uploadFile.do?resultFlag=2";

    /**
     * 发送验证码
     * @param phoneNo
     * @return
     */
    @GET("getVerifyCode")
    Flowable<String> sendSmsCode(@Query("phoneNo") String phoneNo);

    /**
     * 短信登录
     * @param phoneNo
     * @param verifyCode
     * @return
     */
    @FormUrlEncoded
    @POST("login")
    Flowable<UserInfoBean> login(@Field("phoneNo") String phoneNo, @Field("verifyCode") String verifyCode);

    /**
     * 接口权限验证
     * @return
     */
    @POST("preChargeCheck")
    Flowable<String> preChargeCheck();

    /**
     * 充电站点列表 begin
     */
    /**
     * 充电站点列表
     *
     * @param city              城市名称
     * @param orderType         排序类型
     * @param keywords          搜索关键字
     * @param hasGun            是否有空闲枪
     * @param equipmentType     桩类型
     * @param openType          0:24小时，1:非24小时
     * @param powerLow          功率选择 大于
     * @param powerHigh         功率选择 小于
     * @param parkingFree       是否停车免费：0：否，1：是
     * @param serviceAllTime    是否服务全时段：0：否，1：是
     * @param gisType           距离类型
     * @param lat               纬度
     * @param lng               经度
     * @param operatorId        运营商ID
     */
    @FormUrlEncoded
    @POST("stationList")
    Flowable<List<PileStub>> stationList(@Field("city") String city, @Field("orderType") Integer orderType, @Field("keywords") String keywords,
                                         @Field("hasGun") Integer hasGun, @Field("equipmentType") Integer equipmentType, @Field("openType") Integer openType,
                                         @Field("powerLow") Integer powerLow, @Field("powerHigh") Integer powerHigh, @Field("parkingFree") Integer parkingFree,
                                         @Field("serviceAllTime") Integer serviceAllTime, @Field("gisType") Integer gisType, @Field("lat") Double lat,
                                         @Field("lng") Double lng, @Field("operatorId") String operatorId);

    /**
     * 充电地图首页充电站点列表
     *
     * @param city
     * @param orderType
     * @param keywords
     * @param hasGun
     * @param powerLow
     * @param powerHigh
     * @param parkingFree
     * @param serviceAllTime
     * @param gisType
     * @param lat
     * @param lng
     * @param operatorId
     * @return
     */
    @FormUrlEncoded
    @POST("stationList")
    Flowable<List<PileStub>> stubList(@Field("city") String city, @Field("orderType") Integer orderType, @Field("keywords") String keywords,
                                      @Field("hasGun") Integer hasGun, @Field("powerLow") Integer powerLow, @Field("powerHigh") Integer powerHigh,
                                      @Field("parkingFree") Integer parkingFree, @Field("serviceAllTime") Integer serviceAllTime, @Field("gisType") Integer gisType,
                                      @Field("lat") Double lat, @Field("lng") Double lng, @Field("operatorId") String operatorId);

    /**
     * 充电站点列表
     *
     * @param city              城市名称
     * @param orderType         排序类型
     * @param keywords          搜索关键字
     * @param hasGun            是否有空闲枪
     * @param parkingFree       是否停车免费：0：否，1：是
     * @param serviceAllTime    是否服务全时段：0：否，1：是
     * @param gisType           距离类型
     * @param lat               纬度
     * @param lng               经度
     * @param operatorId        运营商ID
     */
    @FormUrlEncoded
    @POST("stationList")
    Flowable<List<PileStub>> stubListAll(@Field("city") String city, @Field("orderType") Integer orderType, @Field("keywords") String keywords,
                                         @Field("hasGun") Integer hasGun, @Field("parkingFree") Integer parkingFree,
                                         @Field("serviceAllTime") Integer serviceAllTime, @Field("gisType") Integer gisType, @Field("lat") Double lat,
                                         @Field("lng") Double lng, @Field("operatorId") String operatorId);

    /**
     * 高功率
     *
     * @param city
     * @param orderType
     * @param keywords
     * @param hasGun
     * @param powerLow
     * @param parkingFree
     * @param serviceAllTime
     * @param gisType
     * @param lat
     * @param lng
     * @param operatorId
     * @return
     */
    @FormUrlEncoded
    @POST("stationList")
    Flowable<List<PileStub>> stubListHigh(@Field("city") String city, @Field("orderType") Integer orderType, @Field("keywords") String keywords,
                                          @Field("hasGun") Integer hasGun, @Field("powerLow") Integer powerLow,
                                          @Field("parkingFree") Integer parkingFree, @Field("serviceAllTime") Integer serviceAllTime, @Field("gisType") Integer gisType,
                                          @Field("lat") Double lat, @Field("lng") Double lng, @Field("operatorId") String operatorId);

    /**
     * 低功率
     *
     * @param city
     * @param orderType
     * @param keywords
     * @param hasGun
     * @param powerHigh
     * @param parkingFree
     * @param serviceAllTime
     * @param gisType
     * @param lat
     * @param lng
     * @param operatorId
     * @return
     */
    @FormUrlEncoded
    @POST("stationList")
    Flowable<List<PileStub>> stubListLow(@Field("city") String city, @Field("orderType") Integer orderType, @Field("keywords") String keywords,
                                         @Field("hasGun") Integer hasGun, @Field("powerHigh") Integer powerHigh,
                                         @Field("parkingFree") Integer parkingFree, @Field("serviceAllTime") Integer serviceAllTime, @Field("gisType") Integer gisType,
                                         @Field("lat") Double lat, @Field("lng") Double lng, @Field("operatorId") String operatorId);
    /**
     * 充电站点列表 end *
     */

    /**
     * 获取用户信息
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("getUserInfo")
    Flowable<UserInfoBean> getUserInfo(@Field("userId") String userId);

    /**
     * 充电检测
     * @param hlhtUri
     * @return
     */
    @FormUrlEncoded
    @POST("chargeCheck")
    Flowable<ChargeCheckBean> chargeCheck(@Field("hlhtUri") String hlhtUri);
    /**
     * 开始充电
     * @param hlhtUri
     * @return
     */
    @FormUrlEncoded
    @POST("startCharge")
    Flowable<StartChargeBean> startCharge(@Field("hlhtUri") String hlhtUri,@Field("chargeId") String chargeId,
                                          @Field("rechargeId") String rechargeId,@Field("organizationId")String organizationId);

    /**
     * 停止充电
     * @param chargeId
     * @return
     */
    @FormUrlEncoded
    @POST("stopCharge")
    Flowable<StartChargeBean> stopCharge(@Field("chargeId") String chargeId);

    /**
     * 获取充电列表
     * @return
     */
    @POST("chargingList")
    Flowable<List<ChargeInfoBean>> chargingList();
    /**
     * 充值信息
     * @return
     */
    @POST("getRechargeInfo")
    Flowable<RechargeInfo> getRechargeInfo();

    /**
     * 充值, 金额充值
     * @param price
     * @param payType
     * @param destiAccount
     * @param useType
     * @param refundToStarAccount
     * @return
     */
    @FormUrlEncoded
    @POST("moneyCharge")
    Flowable<MoneyRechargeBean> moneyRecharge(@Field("price") String price, @Field("payType") int payType,
                                              @Field("destiAccount") String destiAccount, @Field("useType") int useType,@Field("refundToStarAccount") int refundToStarAccount);


    /**
     * 支付完成回调
     * @param orderId
     * @param buyAccount
     * @param tradeNo
     * @param tradeStatus
     * @return
     */
    @FormUrlEncoded
    @POST("payOrderUpdate")
    Flowable<String> payOrderUpdate(@Field("orderId") String orderId, @Field("buyAccount") String buyAccount,
                                    @Field("tradeNo") String tradeNo, @Field("tradeStatus") String tradeStatus);

    /**
     * 充值记录
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("findUserBalanceList")
    Flowable<List<MonthDataBean>> findUserBalanceList(@Field("userId") String userId);

    /**
     * 充电信息
     * @param chargeId
     * @return
     */
    @FormUrlEncoded
    @POST("chargeInfo")
    Flowable<ChargeInfoBean> chargeInfo(@Field("chargeId") String chargeId);

    /**
     * 修改支付密码
     * @param securityCode
     * @param payPassword
     * @return
     */
    @FormUrlEncoded
    @POST("modifyPayPassword")
    Flowable<String> modifyPayPassword(@Field("securityCode") String securityCode,@Field("payPassword") String payPassword);

    /**
     * 使用支付密码
     * @param type
     * @return
     */
    @GET("setUsePayPassword")
    Flowable<String> setUsePayPassword(@Query("type") String type);

    /**
     * Sends the entered payment password as a form field. The emitted Integer is the server's
     * result code.
     */
    @FormUrlEncoded
    @POST("validatePayPassword")
    Flowable<Integer> validatePayPassword(@Field("payPassword") String payPassword);

    /**
     * 修改用户信息
     * @param id
     * @param headImg
     * @param name
     * @param birthday
     * @return
     */
    @FormUrlEncoded
    @POST("modify")
    Flowable<UserInfoBean> modify(@Field("id") String id, @Field("headImg") String headImg,
                                  @Field("name") String name, @Field("birthday") String birthday);

    /**
     * 系统信息
     * @return
     */
    @POST("systemInfo")
    Flowable<SystemInfoBean> systemInfo();

    /**
     * 上传文件返回path
     * @param requestBody
     * @return
     */
    @Headers({"use_base_params:false"})
    @POST(HOST_UPLOAD)
    Flowable<FileUUID> upload(@Body RequestBody requestBody);

    /**
     * 充电评论
     * @param chargeId
     * @param score
     * @param info
     * @param img
     * @return
     */
    @FormUrlEncoded
    @POST("chargeScore")
    Flowable<String> chargeScore(@Field("chargeId") String chargeId, @Field("score") Integer score,
                                 @Field("info") String info,
                                 @Field("img") String img);

    /**
     * 地址列表
     * @return
     */
    @POST("findUserAddressList")
    Flowable<List<AddressBean>> findUserAddressList();

    /**
     * 添加地址
     *
     * @param id        地址主键
     * @param province  省
     * @param city      市
     * @param area      区
     * @param address   具体地址
     * @param name      收货人
     * @param phone     联系电话
     * @param isDefault 是否设为默认:0:是，1否
     * @return
     */
    @FormUrlEncoded
    @POST("saveUserAddress")
    Flowable<String> saveUserAddress(@Field("id") String id, @Field("province") String province,
                                     @Field("city") String city, @Field("area") String area, @Field("address") String address,
                                     @Field("name") String name, @Field("phone") String phone, @Field("isDefault") Integer isDefault);

    /**
     * 验证码兑换
     * @param inputCode
     * @return
     */
    @FormUrlEncoded
    @POST("inputCodeExchange")
    Flowable<List<InputCodeExchangeInfoBean>> inputCodeExchange(@Field("inputCode") String inputCode);

    /**
     * 删除收货地址
     *
     * @param addressId 地址主键
     * @return
     */
    @FormUrlEncoded
    @POST("deleteAddress")
    Flowable<String> deleteAddress(@Field("addressId") String addressId);

    /**
     * 更改默认地址
     * @param addressId
     * @return
     */
    @FormUrlEncoded
    @POST("updateDefaultAddress")
    Flowable<String> updateDefaultAddress(@Field("addressId") String addressId);

    /**
     * Takes the same fields as saveUserAddress but posts to updateUserAddress. Here id is the
     * address key, as in saveUserAddress, and isDefault follows the same rule: 0 is yes, 1 is no.
     */
    @FormUrlEncoded
    @POST("updateUserAddress")
    Flowable<String> updateUserAddress(@Field("id") String id, @Field("province") String province,
                                              @Field("city") String city, @Field("area") String area, @Field("address") String address,
                                              @Field("name") String name, @Field("phone") String phone, @Field("isDefault") Integer isDefault);

    /**
     * 可退款金额
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("user/canRefund/list")
    Flowable<List<RefundAmount>> canRefund(@Field("userId") String userId);

    /**
     * 退款保存
     * @param userId
     * @param rechargeId
     * @param refundType
     * @param alipayAccount
     * @param userName
     * @return
     */
    @FormUrlEncoded
    @POST("user/refund")
    Flowable<String> refund(@Field("userId") String userId, @Field("rechargeId") String rechargeId,
                            @Field("refundType") int refundType, @Field("alipayAccount") String alipayAccount,
                            @Field("userName") String userName);
}
