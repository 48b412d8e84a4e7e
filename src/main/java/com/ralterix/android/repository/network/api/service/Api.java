package com.ralterix.android.repository.network.api.service;

import com.ralterix.android.repository.network.api.ApiResponse;
import com.ralterix.android.repository.network.api.model.CreateOrderResponse;
import com.ralterix.android.repository.network.api.model.DeviceBean;
import com.ralterix.android.repository.network.api.model.GetDeviceListResponse;
import com.ralterix.android.repository.network.api.model.GetSdkParamsResponse;
import com.ralterix.android.repository.network.api.model.GetServiceNumberResponse;
import com.ralterix.android.repository.network.api.model.PaymentOrderResponse;
import com.ralterix.android.repository.network.api.model.PhoneBean;
import com.ralterix.android.repository.network.api.model.UseInfoBean;
import com.ralterix.android.repository.network.api.model.UserAssetInfoResponse;
import com.ralterix.android.repository.network.api.model.UserInfoResponse;
import com.ralterix.android.repository.network.api.model.VipListResponse;

import java.util.HashMap;

import kotlin.coroutines.Continuation;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface Api {
    ///login/doWechatLogin(微信登录   post)
    @FormUrlEncoded
    @POST("/login/doWechatLogin")
    public Object doWechatLogin(@FieldMap HashMap<String, String> params, Continuation<? super ApiResponse<UserInfoResponse>> continuation);

    ///login/doMobileLogin
    @FormUrlEncoded
    @POST("/login/doMobileLogin")
    public Object doMobileLogin(@FieldMap HashMap<String, String> params, Continuation<? super ApiResponse<UserInfoResponse>> continuation);

    ///login/sendMobileCode(用户手机号码登录)
    @FormUrlEncoded
    @POST("/login/sendMobileCode")
    public Object sendMobileCode(@FieldMap HashMap<String, String> params, Continuation<? super ApiResponse<? extends Object>> continuation);
    ///login/doRegisterTourist(游客登录   post)
    @FormUrlEncoded
    @POST("/login/doRegisterTourist")
    public Object doRegisterTourist(@FieldMap HashMap<String, String> params, Continuation<? super ApiResponse<UserInfoResponse>> continuation);
    ///login/doLoginOut（退出登录)
    @FormUrlEncoded
    @POST("/login/doLoginOut")
    public Object doLoginOut(@FieldMap HashMap<String, String> params, Continuation<? super ApiResponse<UserInfoResponse>> continuation);

    ///customer/info (获取用户信息 post)
    @FormUrlEncoded
    @POST("/customer/info")
    public Object getUserInfo(@FieldMap HashMap<String, String> params, Continuation<? super ApiResponse<UserInfoResponse>> continuation);
    ///customer/asset（获取用户资产信息  post）
    @FormUrlEncoded
    @POST("/customer/asset")
    public Object getUserAssetInfo(@FieldMap HashMap<String, String> params, Continuation<? super ApiResponse<UserAssetInfoResponse>> continuation);
    ///customer/giveNew(新用户首次登录赠送  post)
    @FormUrlEncoded
    @POST("/customer/giveNew")
    public Object getNewUser(@FieldMap HashMap<String, String> params, Continuation<? super ApiResponse<? extends Object>> continuation);

    ///tools/getDictionary(客服电话  post)
    @FormUrlEncoded
    @POST("https://report-api.example/tools/getDictionary")
    public Object getServiceNumber(@FieldMap HashMap<String, Object> params, Continuation<? super ApiResponse<GetServiceNumberResponse>> continuation);

    ///tools/getDictionary(电话号码  post)
    @FormUrlEncoded
    @POST("https://report-api.example/tools/getDictionary")
    public Object getPhone(@FieldMap HashMap<String, String> params, Continuation<? super ApiResponse<PhoneBean>> continuation);
    ///currentTime (校准app时间  post)
    @FormUrlEncoded
    @POST("https://report-api.example/currentTime")
    public Object getServiceAlignTime(@FieldMap HashMap<String, String> params, Continuation<? super ApiResponse<String>> continuation);
    ///order/vipList(获取商品列表  post)
    @FormUrlEncoded
    @POST("/order/vipList")
    public Object getVipList(@FieldMap HashMap<String, String> params, Continuation<? super ApiResponse<VipListResponse>> continuation);
    ///order/create(创建订单   post)
    @FormUrlEncoded
    @POST("/order/create")
    public Object createOrder(@FieldMap HashMap<String, String> params, Continuation<? super ApiResponse<CreateOrderResponse>> continuation);
    ///order/payment(获取支付信息 post )
    @FormUrlEncoded
    @POST("/order/payment")
    public Object paymentOrder(@FieldMap HashMap<String, String> params, Continuation<? super ApiResponse<PaymentOrderResponse>> continuation);
    ///tlssigapi(获取SDK init参数  post)
    @FormUrlEncoded
    @POST("/tlssigapi")
    public Object getSdkParams(@FieldMap HashMap<String, String> params, Continuation<? super ApiResponse<GetSdkParamsResponse>> continuation);
    ///stealing/add (添加手机  post)
    @FormUrlEncoded
    @POST("/stealing/add")
    public Object addDevice(@FieldMap HashMap<String, String> params, Continuation<? super ApiResponse<DeviceBean>> continuation);

    ///stealing/list(手机列表  post)
    @FormUrlEncoded
    @POST("/stealing/list")
    public Object getDeviceList(@FieldMap HashMap<String, String> params, Continuation<? super ApiResponse<GetDeviceListResponse>> continuation);
///stealing/delete(移除手机  post)
@FormUrlEncoded
@POST("/stealing/delete")
public Object deleteDevice(@FieldMap HashMap<String, String> params, Continuation<? super ApiResponse<? extends Object>> continuation);

    ///stealing/update(设置手机置顶  post)
    @FormUrlEncoded
    @POST("/stealing/update")
    public Object setDeviceTop(@FieldMap HashMap<String, String> params, Continuation<? super ApiResponse<DeviceBean>> continuation);
    ///stealing/update (修改手机备注  post)
    @FormUrlEncoded
    @POST("/stealing/update")
    public Object updateDeviceName(@FieldMap HashMap<String, String> params, Continuation<? super ApiResponse<DeviceBean>> continuation);
    ///stealing/startTime(开始计时 post)
    @FormUrlEncoded
    @POST("/stealing/startTime")
    public Object startUse(@FieldMap HashMap<String, String> params, Continuation<? super ApiResponse<UseInfoBean>> continuation);
    ///stealing/endTime(结束计时 post)
    @FormUrlEncoded
    @POST("/stealing/endTime")
    public Object endUse(@FieldMap HashMap<String, String> params, Continuation<? super ApiResponse<UseInfoBean>> continuation);
    ///stealing/showTime(使用信息 post)
    @FormUrlEncoded
    @POST("/stealing/showTime")
    public Object getUseInfo(@FieldMap HashMap<String, String> params, Continuation<? super ApiResponse<UseInfoBean>> continuation);
}
