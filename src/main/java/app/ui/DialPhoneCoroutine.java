/*
 * Opens the system dialer with the fragment's phone number filled in, as the body of a coroutine.
 * invoke uses create to build a fresh instance bound to the same fragment, then runs invokeSuspend
 * once. invokeSuspend never suspends, so the result is always Unit.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;

import com.jalmelin.monitor.ui.main.UserInfoFragment;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import app.util.AppUtils;
import kotlin.ResultKt;

public final class DialPhoneCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UserInfoFragment $fragment;

    public DialPhoneCoroutine(UserInfoFragment userInfoFragment, Continuation continuation) {
        super(2, continuation);
        this.$fragment = userInfoFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DialPhoneCoroutine(this.$fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DialPhoneCoroutine dialPhoneCoroutine = (DialPhoneCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        dialPhoneCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        UserInfoFragment userInfoFragment = this.$fragment;
        // Rethrows if the value it was resumed with carries a failure, before any UI work starts.
        ResultKt.throwOnFailure(obj);
        try {
            // ACTION_DIAL only opens the dialer with the number filled in and does not place the
            // call. If startActivity throws, for example when no app handles the intent, the catch
            // shows a toast instead of letting the exception escape.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // A null phone becomes the text "tel:null", because Java string concatenation writes
            // null that way.
            intent.setData(Uri.parse("tel:" + userInfoFragment.phone));
            userInfoFragment.startActivity(intent);
        } catch (Exception e) {
            AppUtils.showToastFromFragment(userInfoFragment, "无法拨打电话");
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
