package click;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import widget.EmptyStateView;

/**
 * R8-merged click listeners; index picks the body. Index 12 is a tap on an EmptyStateView's layout:
 * it runs the view's action.
 */
public final class IndexedClickListener implements Function1<View, Unit> {
    public final Object target;
    public final int index;

    public IndexedClickListener(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public Unit invoke(View view) {
        switch (index) {
            case 12:
            default:
                EmptyStateView emptyView = (EmptyStateView) target;
                if (emptyView.actionListener != null) {
                    emptyView.actionListener.invoke();
                }
        }
        return Unit.INSTANCE;
    }
}
