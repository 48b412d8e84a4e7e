package actions;

import android.view.View;

import com.jalmelin.monitor.ui.adapter.BaseListAdAdapter;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * R8-merged click listeners; kind picks the body. Kind 7 is a data row of a BaseListAdAdapter:
 * the row's item and its place among the data rows go to the adapter's itemClickListener. Kind 8
 * closes the help pager (HelpPagerActivity's back button).
 */
public final class ClickAction implements View.OnClickListener, Function1<View, Unit> {
    public final int kind;
    public final Object target;
    public final Object arg;

    public ClickAction(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    public ClickAction(Object target, int kind) {
        this(kind, target, null);
    }

    @Override
    public final Unit invoke(View view) {
        onClick(view);
        return Unit.INSTANCE;
    }

    @Override
    public final void onClick(View view) {
        // Kind 8 finishes the activity. Every other kind, not only 7, takes the adapter path, so
        // target must then be a BaseListAdAdapter.
        switch (kind) {
            case 8:
                ((Activity) target).finish();
                return;
            case 7:
            default:
                BaseListAdAdapter adapter = (BaseListAdAdapter) target;
                Function2 listener = adapter.itemClickListener;
                if (listener != null) {
                    // indexOf compares with equals: a duplicate item gets its first position, and
                    // an item no longer in the data gets -1.
                    listener.invoke(arg, adapter.getSourceData().indexOf(arg));
                }
        }
    }
}
