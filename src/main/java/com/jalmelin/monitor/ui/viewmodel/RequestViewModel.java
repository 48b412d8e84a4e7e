/*
 * Gives screens their account and WeChat actions. It exposes the stored user as a state flow,
 * sends WeChat login and payment requests through the WeChat SDK, and wraps backend calls as
 * suspend functions. The account repository and WeChatHelper come from lazies, but the constructor
 * resolves both at once to build its flows. The login, pay and refresh methods write the helper's
 * mutableState, while wechatStateFlow and eventFlow are read from the helper.
 */
package com.jalmelin.monitor.ui.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.ralterix.android.repository.network.api.model.PaymentOrderResponse;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import app.account.AccountRepository;
import app.datastore.MappingFlow;
import app.network.LoadResult;
import app.request.CreateOrderLaunch;
import app.request.SdkParamsLaunch;
import app.request.DeleteDeviceLaunch;
import app.request.SetDeviceTopKt;
import app.request.RequestPaymentOrderKt;
import app.request.WechatLoginLaunch;
import app.request.LogoutLaunch;
import com.ralterix.android.repository.network.api.model.CreateOrderResponse;
import com.ralterix.android.repository.network.api.model.DeviceBean;
import com.ralterix.android.repository.network.api.model.UserInfo;
import kotlin.coroutines.Continuation;
import app.datastore.UserPreferences;
import org.koin.core.Koin;
import app.network.DependencyProvider;
import org.koin.core.component.KoinComponent;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import app.util.Preconditions;
import wechat.WeChatHelper;
import wechat.WeChatLoading;
import wechat.WeChatRefresh;
import app.login.LoginError;
import app.login.LoginState;
import app.event.VipEvent;
import kotlin.LazyKt;
import kotlinx.coroutines.flow.FlowKt;

/**
 * 请求相关ViewModel
 * 负责微信登录、微信支付，并暴露用户偏好和微信状态
 */
public final class RequestViewModel extends ViewModel implements KoinComponent {

    /**
     * 配置服务（懒加载）
     */
    public final Lazy<AccountRepository> repositoryLazy = (Lazy) LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyProvider(this, 23));
    /**
     * 微信帮助类（懒加载）
     * 用于管理微信登录和支付相关操作
     */
    public final Lazy<WeChatHelper> wechatHelperLazy = (Lazy) LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyProvider(this, 24));

    /**
     * 由用户偏好数据映射得到的状态流，初始值为null
     */
    public final StateFlow payStateFlow;

    /**
     * 微信状态流
     * 用于暴露微信认证状态给UI层观察
     */
    public final StateFlow<LoginState> wechatStateFlow;

    /** WeChat payment results (VipEventPaid / VipEventError), shared through WeChatHelper. */
    public final Flow<VipEvent> eventFlow;

    /**
     * Construction calls getRepository() and wechatHelperLazy.getValue(), so neither dependency
     * stays deferred past the constructor.
     */
    public RequestViewModel() {
        super();

        // 从用户偏好数据中映射出状态流
        Flow data = ((UserPreferences) getRepository().preferences()).getDataStore().getData();
        // Eager sharing starts collecting the preference data as soon as the view model exists.
        // Collectors see null until MappingFlow emits its first mapped value, and collection ends
        // when viewModelScope is cancelled.
        payStateFlow = FlowKt.stateIn(
                new MappingFlow(data, 1),
                ViewModelKt.getViewModelScope(this),  // 使用ViewModel作用域
                SharingStarted.Companion.getEagerly(),
                null  // 初始值
        );

        // 初始化微信状态流，从WeChatHelper获取
        wechatStateFlow = wechatHelperLazy.getValue().stateFlow;
        // Payment results reach screens only through eventFlow; payWithWeChat itself returns
        // nothing.
        eventFlow = wechatHelperLazy.getValue().payEvents;
    }

    // ========== 微信登录功能 ==========
    /**
     * 启动微信登录流程
     * 检查微信是否安装并发起登录请求
     */
    public final void loginWithWeChat() {
        WeChatHelper helper = wechatHelperLazy.getValue();
        // If WeChat is not installed, no request is sent and the login state becomes a LoginError
        // instead of loading.
        boolean wxAppInstalled = ((IWXAPI) helper.apiLazy.getValue()).isWXAppInstalled();
        MutableStateFlow state = helper.mutableState;
        if (wxAppInstalled) {
            // Loading is set before sendReq, so observers show progress while WeChat handles the
            // auth. The auth code WeChat sends back is what loginWithWeChatCode takes.
            state.setValue(WeChatLoading.INSTANCE);
            SendAuth.Req req = new SendAuth.Req();
            // snsapi_userinfo requests profile access, and WeChat returns the state value
            // unchanged in its auth response.
            req.scope = "snsapi_userinfo";
            req.state = "menu";
            ((IWXAPI) helper.apiLazy.getValue()).sendReq(req);
        } else {
            state.setValue(new LoginError("\u60a8\u5c1a\u672a\u5b89\u88c5\u5fae\u4fe1"));
        }
    }

    /**
     * 处理微信支付
     *
     * @param paymentOrderResponse 后台响应的支付订单信息
     */
    public final void payWithWeChat(PaymentOrderResponse paymentOrderResponse) {
        WeChatHelper helper = wechatHelperLazy.getValue();
        Lazy apiLazy = helper.apiLazy;
        // A missing app is reported on the login state flow, not on eventFlow.
        if (((IWXAPI) apiLazy.getValue()).isWXAppInstalled()) {
            PayReq req = new PayReq();
            req.appId = paymentOrderResponse.getAppid();
            req.nonceStr = paymentOrderResponse.getNoncestr();
            req.packageValue = paymentOrderResponse.getPackage();
            req.partnerId = paymentOrderResponse.getPartnerid();
            req.prepayId = paymentOrderResponse.getPrepayid();
            req.sign = paymentOrderResponse.getSign();
            // PayReq.timeStamp is a String field, so the numeric timestamp is converted here.
            // Every other field, including sign, is copied straight from the backend order, so the
            // order must arrive already signed.
            req.timeStamp = String.valueOf(paymentOrderResponse.getTimestamp());
            ((IWXAPI) apiLazy.getValue()).sendReq(req);
        } else {
            helper.mutableState.setValue(new LoginError("\u60a8\u5c1a\u672a\u5b89\u88c5\u5fae\u4fe1"));
        }
    }

    /**
     * 刷新微信登录状态
     */
    public final void refreshWeChatState() {
        // Pushes WeChatRefresh onto the shared login state so observers can react to a refresh
        // request.
        wechatHelperLazy.getValue().mutableState.setValue(WeChatRefresh.INSTANCE);
    }

    /**
     * 获取配置服务实例
     *
     * @return 配置服务实例
     */
    public final AccountRepository getRepository() {
        return repositoryLazy.getValue();
    }

    /**
     * Returns the same instance as getRepository(); both read the one lazy.
     */
    public final AccountRepository repository() {
        return repositoryLazy.getValue();
    }

    /** The stored user, as payStateFlow maps it. */
    @SuppressWarnings("unchecked")
    public final StateFlow<UserInfo> getUserInfoFlow() {
        return payStateFlow;
    }

    /**
     * Returns the same flow as getUserInfoFlow(). The cast to UserInfo is unchecked, so it holds
     * only if MappingFlow emits UserInfo or null.
     */
    @SuppressWarnings("unchecked")
    public final StateFlow<UserInfo> getFlow() {
        return payStateFlow;
    }

    /** Signs in with the auth code WeChat returned. */
    public final Object loginWithWeChatCode(String code, Continuation<? super LoadResult<?>> completion) {
        // These backend calls are Kotlin suspend functions called from Java: the caller passes a
        // Continuation, and the return value is either the result or the coroutine-suspended
        // marker. The launch objects receive viewModelScope with the continuation. setDeviceTop
        // and paymentOrder instead call top-level functions with the view model.
        return new WechatLoginLaunch(this, code).invoke(ViewModelKt.getViewModelScope(this), (Continuation) completion);
    }

    /** Removes a paired camera. */
    public final Object deleteDevice(String id, Continuation<? super LoadResult<?>> completion) {
        return new DeleteDeviceLaunch(this, id).invoke(ViewModelKt.getViewModelScope(this), (Continuation) completion);
    }

    /** Pins a paired camera to the top of the list. */
    public final Object setDeviceTop(String id, Continuation<? super LoadResult<DeviceBean>> completion) {
        // Unlike the launch-object calls, this one passes the view model itself and no scope.
        return SetDeviceTopKt.setDeviceTop(this, id, (Continuation) completion);
    }

    /** Fetches the TRTC login parameters (/tlssigapi) for a business id. */
    public final Object getSdkParams(String businessId, Continuation<? super LoadResult<?>> completion) {
        return new SdkParamsLaunch(this, businessId).invoke(ViewModelKt.getViewModelScope(this), (Continuation) completion);
    }

    public final Object createOrder(String productId, String payType, Continuation<? super LoadResult<CreateOrderResponse>> completion) {
        return new CreateOrderLaunch(this, productId, payType).invoke(ViewModelKt.getViewModelScope(this), (Continuation) completion);
    }

    /** Cancels the account: signs out on the backend (/login/doLoginOut) and clears the stored user. */
    public final Object cancelAccount(Continuation<Object> completion) {
        return new LogoutLaunch(this).invoke(ViewModelKt.getViewModelScope(this), completion);
    }

    public final Object paymentOrder(String orderNo, String payType, Continuation<? super LoadResult<PaymentOrderResponse>> completion) {
        return RequestPaymentOrderKt.requestPaymentOrder(this, orderNo, payType, (Continuation) completion);
    }

    @Override
    public final Koin getKoin() {
        // Koin for KoinComponent comes from the global context.
        return Preconditions.koinContext();
    }

}
