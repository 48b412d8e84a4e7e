/*
 * Acts as a click action or a text builder depending on kind. Kind 0 saves a QR code to the
 * gallery through the activity. Every other kind appends privacy notice text, with the app name
 * read from the activity's string resources, to a SpanBuilder. Kinds 2 and 5 append the same three
 * paragraphs separated by newlines, and all remaining kinds append one consent notice.
 */
package app.netcheck

import androidx.fragment.app.FragmentActivity
import app.span.SpanBuilder
import app.span.SpanStyle
import app.util.saveQrCodeToGallery
import app.util.SpanExtensions
import com.whzm.monitor.R

/**
 * Constructs privacy policy texts with styled spans; kind 0 handles a click for the activity instead.
 */
class PrivacySpanBuilder(
    val activity: FragmentActivity,
    val kind: Int
) : (Any) -> Unit {

    fun appendPrivacyText(builder: SpanBuilder) {
        when (kind) {
            // The paragraphs cover network data use and traffic charges, collection of personal
            // information, and permission prompts the user may refuse.
            2 -> {
              SpanExtensions.append(builder,"为了"+activity.getString(R.string.app_name) +"APP的正常运行，APP需要联网并产生数据流量，流量费用具体请资讯当地运营商。",SpanStyle)
              SpanExtensions.append(builder,"\n",SpanStyle)
              SpanExtensions.append(builder,"在提供基本业务功能的基础上，为了给用户提供更好的用户体验"+activity.getString(R.string.app_name) +"APP需要申请获取各个扩展业务功能所必要的个人信息。关于使用个人信息规则，详细请查看隐私政策。",SpanStyle)
              SpanExtensions.append(builder,"\n",SpanStyle)
              SpanExtensions.append(builder,activity.getString(R.string.app_name) +"APP在使用过程中主要业务场景及改场景下会弹出权限的设备信息，您选择可以点击拒绝，但是会影响该权限相关业务场景下功能的使用！",SpanStyle)
            }
            5 ->
            {
                SpanExtensions.append(builder,"为了"+activity.getString(R.string.app_name) +"APP的正常运行，APP需要联网并产生数据流量，流量费用具体请资讯当地运营商。",SpanStyle)
                SpanExtensions.append(builder,"\n",SpanStyle)
                SpanExtensions.append(builder,"在提供基本业务功能的基础上，为了给用户提供更好的用户体验"+activity.getString(R.string.app_name) +"APP需要申请获取各个扩展业务功能所必要的个人信息。关于使用个人信息规则，详细请查看隐私政策。",SpanStyle)
                SpanExtensions.append(builder,"\n",SpanStyle)
                SpanExtensions.append(builder,activity.getString(R.string.app_name) +"APP在使用过程中主要业务场景及改场景下会弹出权限的设备信息，您选择可以点击拒绝，但是会影响该权限相关业务场景下功能的使用！",SpanStyle)

            }
            else -> {
                // A single string with embedded newlines lists the consent terms tied to the
                // privacy policy and user agreement.
                SpanExtensions.append(builder,"请充分阅读并同意 以下的全部内容，并将基于您的真实需求而使用"+activity.getString(R.string.app_name) +"应用服务。阅读协议的过程中，如果您不同意相关协议或其中任何条款约定，请您立即停止登录程序。\n我们依据最新的监管要求更新了《隐私政策》和《用户协议》，特向您说明如下:\n1.为向您提供应用的基本功能，我们会收集、使用您的个人信息:\n2.基于您的明示授权，我们可能会获取您的设备号信息(以保障您账号与交易安全) 等信息，您有权选择拒绝或取消授权:\n3.未经您同意，我们不会从第三方处获取共享或向其提供您的信息，\n4，您可以查询、更正、删除您的个人信息",SpanStyle)
            }
        }
    }

    /**
     * For any kind except 0, the argument must be a SpanBuilder, or the cast throws
     * ClassCastException.
     */
    override fun invoke(value: Any) {
        when (kind) {
            0 -> saveQrCodeToGallery(activity)
            else -> appendPrivacyText(value as SpanBuilder)
        }
    }
}
