package app.network

import app.account.ResponseIdentity
import app.datastore.UserDataSource
import com.google.gson.Gson
import com.ralterix.android.repository.network.api.ApiResponse
import java.net.HttpURLConnection
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import okhttp3.ResponseBody
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import timber.log.Timber

/**
 * Dependencies are resolved lazily through DependencyProvider with this handler as the scope, so
 * nothing is looked up until first use.
 */
internal class ApiRequestHandler : KoinComponent {

    /**
     * JSON解析器
     */
    private val gson: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyProvider(this, 0))

    /**
     * 本地用户数据
     */
    private val userDataSource: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyProvider(this, 1))

    /**
     *  协程作用域
     */
    private val userScope: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyProvider(this, 2))

    override fun getKoin(): Koin = GlobalContext.get()

    /**
     * 执行网络请求
     * @param T 响应数据类型
     * @param request Api请求
     * @param onSuccess 请求成功后在协程作用域中执行的回调
     * @param mapper 数据映射
     * @param dispatcher 协程调度器
     */
    suspend fun execute(
        request: suspend () -> ApiResponse<*>,
        onSuccess: suspend (response: ApiResponse<*>) -> Unit = { _ -> },
        mapper: ResponseIdentity,
        dispatcher: CoroutineDispatcher = Dispatchers.IO,
    ): LoadResult<Any?> {
        // The whole request, success check and error mapping run on the given dispatcher, which
        // defaults to IO.
        return withContext(dispatcher) {
            try {
                val response: ApiResponse<*> = request()
                // A response that arrives but is not successful becomes a Failure carrying the
                // server's own code and message, without going through handleError.
                if (response.isSuccessful) {
                    (userScope.value as CoroutineScope).launch { onSuccess(response) }
                    // The mapper may return null, so a Success can hold a null value.
                    Success(mapper.invoke(response.data))
                } else {
                    Failure(
                        ErrorInfo(response.code, response.msg)
                    )
                }
            } catch (e: Throwable) {
                // Any Throwable from the request, the mapper or the success check is turned into a
                // Failure rather than rethrown, except a cancellation, which goes on to the caller.
                if (e is CancellationException) throw e
                handleError(e)
            }
        }
    }

    /**
     * 请求异常处理
     * @param e 异常
     */
    private suspend fun handleError(e: Throwable): Failure {
        Timber.e(e, "Network")

        // Only HttpException exceptions carry a status and body. Everything else gets the generic code -100
        // with the exception's message.
        if (e !is HttpException) {
            return Failure(
                ErrorInfo(-100, e.message)
            )
        }
        return when (e.code()) {
            // 无权限时清除本地数据
            HttpURLConnection.HTTP_FORBIDDEN -> {
                (userDataSource.value as UserDataSource).clear()
                // After the local data is cleared, the caller still receives a Failure with the
                // generic code.
                Failure(
                    ErrorInfo(-100, e.message)
                )
            }

            else -> {
                // With no error body, the generic code -100 is used.
                val body: ResponseBody? = e.response()?.errorBody()
                if (body == null) {
                    Failure(ErrorInfo(-100, e.message))
                } else {
                    // The error body is parsed as an ApiResponse so the server's code and message
                    // replace the generic -100.
                    val response: ApiResponse<*>? = body.let {
                        try {
                            (gson.value as Gson).fromJson(it.charStream(), ApiResponse::class.java)
                        } catch (e: Exception) {
                            // A body that is not valid JSON falls back to the generic failure
                            // below instead of throwing.
                            e.printStackTrace()
                            null
                        }
                    }
                    if (response != null) {
                        Failure(ErrorInfo(response.code, response.msg))
                    } else {
                        Failure(ErrorInfo(-100, e.message))
                    }
                }
            }
        }
    }


    companion object {
        /**
         * The form the request jobs call: the handler, the request, what to do with a successful
         * response (or null), and how to read its data.
         */
        suspend fun execute(
            handler: ApiRequestHandler,
            request: suspend () -> Any?,
            onSuccess: (suspend (response: ApiResponse<*>) -> Unit)? = null,
            mapper: ResponseIdentity,
        ): LoadResult<Any?> = handler.execute({ request() as ApiResponse<*> }, onSuccess ?: { _ -> }, mapper)

        suspend fun request(
            handler: ApiRequestHandler,
            request: suspend () -> Any?,
            onSuccess: (suspend (response: ApiResponse<*>) -> Unit)? = null,
            mapper: ResponseIdentity,
        ): LoadResult<Any?> = execute(handler, request, onSuccess, mapper)

        /** The form ErrorHandlerContinuation re-enters handleError in. */
        @JvmStatic
        suspend fun handleError(owner: ApiRequestHandler, e: Throwable?): Failure = owner.handleError(e!!)
    }
}
