// Stand-in for the app's ad-config and report backend (api.AdApi, a Retrofit service whose host is not
// in the tree): answers every call at once with the default config, no blacklist and "reported".
package api

import com.ralterix.android.ad.network.ApiResponse
import com.ralterix.android.ad.repository.model.AdConfigBean
import com.ralterix.android.ad.repository.model.AdLoopPlayBean
import com.ralterix.android.ad.repository.model.BlackBean
import com.ralterix.android.ad.repository.model.ReportBehaviorBean

class AdApi {
    suspend fun getAdConfig(channel: String): ApiResponse<AdConfigBean> = ApiResponse(data = AdConfigBean.Default)

    suspend fun getBlackConfig(androidId: String): ApiResponse<BlackBean> = ApiResponse(data = BlackBean())

    suspend fun getLoopPlay(channel: String): ApiResponse<AdLoopPlayBean> = ApiResponse(data = AdLoopPlayBean())

    suspend fun getReportBehavior(channel: String): ApiResponse<ReportBehaviorBean> = ApiResponse(data = ReportBehaviorBean())

    suspend fun reportActive(oaid: String, androidId: String): ApiResponse<Any> = ApiResponse()

    suspend fun reportReActive(oaid: String, androidId: String): ApiResponse<Any> = ApiResponse()

    suspend fun reportSysInfo(oaid: String, androidId: String): ApiResponse<Any> = ApiResponse()
}
