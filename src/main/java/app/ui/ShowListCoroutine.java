/*
 * Turns a successful device-list response into at most ten entries for the main fragment. The list
 * drops every device whose number equals Preconditions.userId and is then cut to ten. The
 * tv_no_more footer's visibility is set from the result before the list goes to the callback.
 * invoke builds a fresh instance through create and runs invokeSuspend once.
 */
package app.ui;

import android.view.View;

import com.ralterix.android.repository.network.api.model.DeviceBean;
import com.ralterix.android.repository.network.api.model.GetDeviceListResponse;
import com.jalmelin.monitor.databinding.FragmentMainBinding;
import com.jalmelin.monitor.ui.main.MainFragment;
import com.whzm.monitor.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import app.network.LoadResult;
import app.network.Success;
import kotlin.coroutines.Continuation;
import app.util.Preconditions;
import kotlin.ResultKt;

public final class ShowListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 $callback;
    public final MainFragment $fragment;
    public final LoadResult $response;

    public ShowListCoroutine(LoadResult loadResult, MainFragment mainFragment, Function1 singleCallback, Continuation continuation) {
        super(2, continuation);
        this.$response = loadResult;
        this.$fragment = mainFragment;
        this.$callback = singleCallback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowListCoroutine(this.$response, this.$fragment, this.$callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowListCoroutine showListCoroutine = (ShowListCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        showListCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ArrayList arrayList = new ArrayList();
        // $response is cast to Success without a check, so this body may only be launched for a
        // successful result; any other LoadResult raises ClassCastException here.
        List list = ((GetDeviceListResponse) ((Success) this.$response).data).getList();
        ArrayList arrayList2 = new ArrayList();
        for (Object obj2 : list) {
            // Keeps each device whose number differs from Preconditions.userId, in the order of
            // the response list.
            if (!Preconditions.areEqual(((DeviceBean) obj2).getDevice_no(), Preconditions.userId)) {
                arrayList2.add(obj2);
            }
        }
        // take keeps the first 10 in order. For example, 15 remaining devices become 10, 3 stay 3,
        // and none gives an empty list.
        arrayList.addAll(CollectionsKt.take(arrayList2, 10));
        View findViewById = ((FragmentMainBinding) this.$fragment.getBinding()).getRoot().findViewById(R.id.tv_no_more);
        if (findViewById != null) {
            // The footer is VISIBLE when at least one device remains and GONE when none does. For
            // example, 0 devices hides it and 4 shows it.
            findViewById.setVisibility(!arrayList.isEmpty() ? View.VISIBLE : View.GONE);
        }
        this.$callback.invoke(arrayList);
        return Unit.INSTANCE;
    }
}
