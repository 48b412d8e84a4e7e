package click;

import android.content.Context;
import android.view.View;

import com.jalmelin.monitor.ui.SimpleBrowserActivity;
import com.ralterix.android.ad.repository.model.FeedBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import widget.EmptyStateView;

/**
 * R8-merged click listeners; index picks the body. Index 4 is a tap on a feed ad's button: it opens
 * the ad's link in the app's browser. Index 12 is a tap on an EmptyStateView's layout: it runs the
 * view's action.
 */
public final class IndexedClickListener implements Function1<View, Unit>, View.OnClickListener {
    public final Object target;
    public final int index;
    public Object extra;

    public IndexedClickListener(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    /**
     * Argument order differs from the two-argument form; for index 4, extra must be the Context
     * that starts the browser.
     */
    public IndexedClickListener(int index, Object target, Object extra) {
        this(target, index);
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {
        // Both listener forms share one body, so the view and lambda paths behave the same.
        invoke(view);
    }

    @Override
    public Unit invoke(View view) {
        switch (index) {
            case 4:
                FeedBean bean = (FeedBean) target;
                // Throws ClassCastException if target is not a FeedBean or extra is not a Context.
                SimpleBrowserActivity.start((Context) extra, bean.getLink(), bean.getTitle());
                break;
            // Any index other than 4 falls into this body and casts target to EmptyStateView.
            case 12:
            default:
                EmptyStateView emptyView = (EmptyStateView) target;
                // With no action set, the tap does nothing.
                if (emptyView.actionListener != null) {
                    emptyView.actionListener.invoke();
                }
        }
        return Unit.INSTANCE;
    }
}
