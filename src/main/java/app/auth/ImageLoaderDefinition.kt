/*
 * Koin definition that builds a Coil ImageLoader on the scope's OkHttpClient and Context, so image
 * loads share the app's HTTP client; KoinModules registers its shared instance as a single.
 */
package app.auth

import android.content.Context
import coil.ImageLoader
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder

class ImageLoaderDefinition : Function2<org.koin.core.scope.Scope, ParametersHolder, Any> {
    override fun invoke(scope: org.koin.core.scope.Scope, parameters: ParametersHolder): Any {
        val okHttpClient = scope.get<OkHttpClient>()
        return ImageLoader.Builder(scope.get<Context>())
            .okHttpClient(okHttpClient)
            .respectCacheHeaders(false)
            .bitmapFactoryMaxParallelism(10)
            .build()
    }

    companion object {
        val instance = ImageLoaderDefinition()
    }
}
