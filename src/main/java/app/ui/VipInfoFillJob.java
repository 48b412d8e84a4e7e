/*
 * Fills the VIP screen's title and amount text views from the item currently selected in
 * vipAdapter, on a coroutine. Nothing happens when no item is selected. Each view is looked up by
 * id under the binding root and skipped if it is not found. create passes the activity to each new
 * instance, and invoke runs it with Unit.
 */
package app.ui;

import android.widget.TextView;

import com.ralterix.android.repository.network.api.model.VipListBean;
import com.jalmelin.monitor.databinding.ActivityVipBinding;
import com.jalmelin.monitor.ui.main.VipActivity;
import com.whzm.monitor.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class VipInfoFillJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VipActivity this$0;

    public VipInfoFillJob(VipActivity vipActivity, Continuation continuation) {
        super(2, continuation);
        this.this$0 = vipActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new VipInfoFillJob(this.this$0, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((VipInfoFillJob) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        VipListBean vipListBean = this.this$0.vipAdapter.getSelectedItem();
        if (vipListBean != null) {
            TextView textView = (TextView) ((ActivityVipBinding) this.this$0.getBinding()).getRoot().findViewById(R.id.must_vip_title_tv);
            // empty values are shown as "--"
            CharSequence placeholder = "--";
            CharSequence charSequenceEmpty = "";
            if (textView != null) {
                CharSequence title = vipListBean.getTitle();
                if (title == null) {
                    title = "";
                }
                // Example: a null or empty title shows "--", while "ABC" is shown unchanged.
                textView.setText(title.length() == 0 ? "--" : title);
            }
            TextView textView2 = (TextView) ((ActivityVipBinding) this.this$0.getBinding()).getRoot().findViewById(R.id.must_vip_amount_tv);
            if (textView2 != null) {
                CharSequence amount = vipListBean.getAmount();
                if (amount != null) {
                    charSequenceEmpty = amount;
                }
                // charSequenceEmpty starts as an empty string and is replaced only by a non-null
                // amount, so null and empty amounts both give the placeholder. An amount of "30"
                // is shown as is.
                textView2.setText(charSequenceEmpty.length() != 0 ? charSequenceEmpty : placeholder);
            }
        }
        return Unit.INSTANCE;
    }
}
