/*
 * Declares the backend client singletons. The Api gets the shared OkHttpClient and Gson through
 * get(). The client first redirects report-host requests and then runs the Interceptor bound in
 * Koin, so that interceptor sees the rewritten URL. The reportUrl and baseUrl properties must be
 * set in Koin before the client or the Api is first resolved.
 */
package app.common

import agreement.AgreementInfo
import app.account.AccountRepository
import appinfo.AppInfoProvider
import org.koin.android.ext.koin.androidContext
import app.network.ApiRequestHandler
import com.google.gson.Gson
import com.ralterix.android.repository.network.api.service.Api
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import wechat.WeChatHelper

/**
 * The backend client: Gson, OkHttp with the request signer, the Retrofit Api on the "baseUrl"
 * setting, the request handler and the account repository. Calls written against the report host
 * go to the "reportUrl" setting.
 */
object CommonModules {
    private const val REPORT_HOST = "report-api.example"

    val commonModule: Module = module {
        single { Gson() }
        single {
            // Parsed once, when the client is built. A malformed reportUrl makes toHttpUrl throw,
            // and resolving the client then fails.
            val report = getProperty<String>("reportUrl").toHttpUrl()
            OkHttpClient.Builder()
                .addInterceptor { chain ->
                    val url = chain.request().url
                    // A request to any other host passes through unchanged.
                    if (url.host != REPORT_HOST) {
                        chain.proceed(chain.request())
                    } else {
                        val target = url.newBuilder().scheme(report.scheme).host(report.host).port(report.port).build()
                        chain.proceed(chain.request().newBuilder().url(target).build())
                    }
                }
                .addInterceptor(get<Interceptor>())
                .build()
        }
        // Retrofit rejects a baseUrl whose path does not end in a slash.
        single<Api> {
            Retrofit.Builder()
                .baseUrl(getProperty<String>("baseUrl"))
                .client(get())
                .addConverterFactory(GsonConverterFactory.create(get()))
                .build()
                .create(Api::class.java)
        }
        single { ApiRequestHandler() }
        single { AccountRepository() }
        single { WeChatHelper() }
        single { AppInfoProvider(androidContext()) }
        single { AgreementInfo() }
    }
}
