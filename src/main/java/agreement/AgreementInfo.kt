package agreement

import app.netcheck.PrivacyDialogs
import com.ralterix.android.extrainfo.ExtraInfoLayout.ExtraInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * The extra-info entries of the about and settings pages (a Koin single): the agreements
 * (primaryInfo) and the personal-data lists (secondaryInfo), each with the page it opens.
 */
class AgreementInfo {
    /**
     * Each flow emits its list once and completes. The URLs are read from PrivacyDialogs when this
     * instance is built, not when the flow is collected.
     */
    @JvmField
    val primaryInfo: Flow<List<ExtraInfo>> = flowOf(
        listOf(ExtraInfo("用户协议", PrivacyDialogs.serviceUrl), ExtraInfo("隐私政策", PrivacyDialogs.policyUrl))
    )

    @JvmField
    val secondaryInfo: Flow<List<ExtraInfo>> = flowOf(
        listOf(
            ExtraInfo("个人信息收集清单", PrivacyDialogs.collectUserInfoUrl),
            ExtraInfo("第三方信息共享清单", PrivacyDialogs.thirdPartyInfoUrl),
        )
    )
}
