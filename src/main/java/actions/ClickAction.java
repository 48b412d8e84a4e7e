package actions;

import android.view.View;

import com.jalmelin.monitor.ui.adapter.BaseListAdAdapter;

import kotlin.jvm.functions.Function2;

/**
 * R8-merged click listeners; kind picks the body. Kind 7 is a data row of a BaseListAdAdapter:
 * the row's item and its place among the data rows go to the adapter's itemClickListener.
 */
public final class ClickAction implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object arg;

    public ClickAction(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 7:
            default:
                BaseListAdAdapter adapter = (BaseListAdAdapter) target;
                Function2 listener = adapter.itemClickListener;
                if (listener != null) {
                    listener.invoke(arg, adapter.getSourceData().indexOf(arg));
                }
        }
    }
}
