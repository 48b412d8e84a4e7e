/*
 * Maps an API result according to an integer kind fixed at construction. Most kinds cast the value
 * to one expected response model and return it, while kinds 2, 9 and 17 drop the value and return
 * Unit. The companion object holds one shared instance for each kind from 0 to 20, so callers can
 * pass these as (Any?) -> Any functions instead of building new ones.
 */
package app.account

import com.ralterix.android.repository.network.api.model.CreateOrderResponse
import com.ralterix.android.repository.network.api.model.DeviceBean
import com.ralterix.android.repository.network.api.model.GetDeviceListResponse
import com.ralterix.android.repository.network.api.model.GetSdkParamsResponse
import com.ralterix.android.repository.network.api.model.GetServiceNumberResponse
import com.ralterix.android.repository.network.api.model.PaymentOrderResponse
import com.ralterix.android.repository.network.api.model.PhoneBean
import com.ralterix.android.repository.network.api.model.UseInfoBean
import com.ralterix.android.repository.network.api.model.UserAssetInfoResponse
import com.ralterix.android.repository.network.api.model.UserInfoResponse
import com.ralterix.android.repository.network.api.model.VipListResponse

/**
 * 接口结果映射：原样返回数据，或丢弃数据返回 Unit
 */
class ResponseIdentity(private val kind: Int) : (Any?) -> Any {

    /**
     * The casts only check the type: a value of the wrong type, or null where a model is expected,
     * throws instead of being returned.
     */
    override fun invoke(it: Any?): Any {
        return when (kind) {
            0, 18 -> it as DeviceBean
            1 -> it as CreateOrderResponse
            // These kinds never read the argument, so null or a value of any type passes through
            // to Unit.
            2, 9, 17 -> Unit
            // Kind 3 still casts first, so a wrong type fails here even though the value is then
            // discarded.
            3 -> {
                it as UserInfoResponse
                Unit
            }
            4, 5, 6 -> it as UserInfoResponse
            7, 13, 19 -> it as UseInfoBean
            8 -> it as GetDeviceListResponse
            10 -> it as PhoneBean
            11 -> it as GetSdkParamsResponse
            12 -> it as GetServiceNumberResponse
            14 -> it as UserAssetInfoResponse
            15 -> it as VipListResponse
            16 -> it as PaymentOrderResponse
            else -> it as DeviceBean
        }
    }

    /**
     * DEVICE_DATA uses kind 20, which no branch names, so it falls to the else branch and is cast
     * to DeviceBean like kinds 0 and 18.
     */
    companion object {
        @JvmField val DEVICE = ResponseIdentity(0)
        @JvmField val CREATE_ORDER = ResponseIdentity(1)
        @JvmField val UNIT_RESULT = ResponseIdentity(2)
        @JvmField val USER_INFO_NO_RESULT = ResponseIdentity(3)
        @JvmField val USER_INFO = ResponseIdentity(4)
        @JvmField val USER_INFO_RESULT = ResponseIdentity(5)
        @JvmField val USER_INFO_DATA = ResponseIdentity(6)
        @JvmField val USE_INFO = ResponseIdentity(7)
        @JvmField val DEVICE_LIST = ResponseIdentity(8)
        @JvmField val EMPTY_RESULT = ResponseIdentity(9)
        @JvmField val PHONE = ResponseIdentity(10)
        @JvmField val SDK_PARAMS = ResponseIdentity(11)
        @JvmField val SERVICE_NUMBER = ResponseIdentity(12)
        @JvmField val USE_INFO_RESULT = ResponseIdentity(13)
        @JvmField val USER_ASSET_INFO = ResponseIdentity(14)
        @JvmField val VIP_LIST = ResponseIdentity(15)
        @JvmField val PAYMENT_ORDER = ResponseIdentity(16)
        @JvmField val NO_RESULT = ResponseIdentity(17)
        @JvmField val DEVICE_RESULT = ResponseIdentity(18)
        @JvmField val USE_INFO_DATA = ResponseIdentity(19)
        @JvmField val DEVICE_DATA = ResponseIdentity(20)
    }
}
