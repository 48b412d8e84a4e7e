package app.auth

import android.content.Context
import java.util.ArrayList
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder

class HttpClientDefinition : Function2<org.koin.core.scope.Scope, ParametersHolder, Any> {
    override fun invoke(scope: org.koin.core.scope.Scope, parameters: ParametersHolder): Any {
        val okHttpClient = scope.get<OkHttpClient>()
        val builder = k.e(scope.get<Context>()).apply {
            c = lazyOf(okHttpClient)
                d = k.b(
                    y6.a_2.v(ArrayList()),
                    y6.a_2.v(ArrayList()),
                    y6.a_2.v(ArrayList()),
                    y6.a_2.v(ArrayList()),
                    y6.a_2.v(arrayListOf(l.k_2(), l.o())),
                )
                e = x.d.a(x.d.a(e, 0, 27), 10, 23)

        }
        return k.h(
            builder.a,
            builder.b_3,
            lazy(k.c(builder, 0)),
            lazy(k.c(builder, 1)),
            builder.c ?: lazy(k.d.b),
            builder.d ?: k.b(emptyList(), emptyList(), emptyList(), emptyList(), emptyList()),
            builder.e
        )
    }

    companion object {
        val instance = HttpClientDefinition()
    }
}
