/*
 * Turns a successful device-list response into the list the device screen shows. The entries are
 * filtered, sorted with PinnedFirstComparator(2), cut to ten and handed to the $query callback.
 * The fragment's add button is then hidden or shown depending on whether anything is left. The
 * fields are captured once and copied by create into each new instance, and invoke runs that
 * instance straight away.
 */
package app.ui;

import android.view.View;

import com.ralterix.android.repository.network.api.model.DeviceBean;
import com.ralterix.android.repository.network.api.model.GetDeviceListResponse;
import com.jalmelin.monitor.databinding.FragmentDeviceBinding;
import com.jalmelin.monitor.ui.main.DeviceFragment;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.network.LoadResult;
import app.network.Success;
import app.util.Preconditions;

import java.util.ArrayList;
import kotlin.ResultKt;

public final class DeviceDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DeviceFragment $fragment;
    public final Function1 $query;
    public final LoadResult<GetDeviceListResponse> $state;

    public DeviceDataCoroutine(LoadResult<GetDeviceListResponse> loadResult, Function1 query, DeviceFragment deviceFragment, Continuation continuation) {
        super(2, continuation);
        this.$state = loadResult;
        this.$query = query;
        this.$fragment = deviceFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DeviceDataCoroutine(this.$state, this.$query, this.$fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DeviceDataCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Kept apart from the filtered list so that only the sorted, trimmed entries reach $query.
        ArrayList arrayList = new ArrayList();
        // $state must be a Success wrapping a GetDeviceListResponse. Any other LoadResult makes
        // this cast throw ClassCastException before the callback is reached.
        Iterable devices = ((GetDeviceListResponse) ((Success) this.$state).data).getList();
        ArrayList arrayList2 = new ArrayList();
        // leaves out the entry whose device number equals the stored user id
        for (Object item : devices) {
            if (!Preconditions.areEqual(((DeviceBean) item).getDevice_no(), Preconditions.userId)) {
                arrayList2.add(item);
            }
        }
        // Only the filtered entries go through sortedWith and take before they are copied into the
        // list handed on.
        arrayList.addAll(CollectionsKt.take(CollectionsKt.sortedWith(arrayList2, new PinnedFirstComparator(2)), 10));
        // $query gets a fresh ArrayList of at most ten entries. For example, 15 devices with one
        // matching the stored user id leave 14, which are sorted and cut to the first 10.
        this.$query.invoke(arrayList);
        boolean empty = arrayList.isEmpty();
        // The add button is hidden when no device remains after filtering and shown otherwise.
        if (empty) {
            View view = ((FragmentDeviceBinding) this.$fragment.getBinding()).addButton;
            view.setVisibility(View.GONE);
        } else {
            View view2 = ((FragmentDeviceBinding) this.$fragment.getBinding()).addButton;
            view2.setVisibility(View.VISIBLE);
        }
        return Unit.INSTANCE;
    }
}
