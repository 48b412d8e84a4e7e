package app.network;

import com.ralterix.android.repository.network.api.ApiResponse;

import k7.l_2;

import kotlin.jvm.functions.Function2;

public final class ApiResponseContinuation extends q7.i_2 implements Function2 {

    public ApiResponseContinuation(int i, o7.e continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        com.bumptech.glide.d.p(result);
        return l_2.a;
    }

    @Override
    public final o7.e create(Object obj, o7.e continuation) {
        // obj is ignored and 2 is always passed to super, so each call yields a fresh instance
        // with no captured state.
        return new ApiResponseContinuation(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be an ApiResponse; any other type throws ClassCastException.
        return ((ApiResponseContinuation) create((ApiResponse) obj, (o7.e) obj2)).invokeSuspend(l_2.a);
    }
}
