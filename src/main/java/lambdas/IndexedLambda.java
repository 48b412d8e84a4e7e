package lambdas;

import com.allen.library.helper.AttributeSetData;
import com.ralterix.android.ad.repository.model.FeedBean;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * R8-merged lambdas on a shape view's attribute data; kind picks the body. Kind 3 gives a feed
 * ad's button the ad's button colour, when the ad names a valid one.
 */
public final class IndexedLambda implements Function1<AttributeSetData, Unit> {
    public final Object target;
    public final int kind;

    public IndexedLambda(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke(AttributeSetData data) {
        // target must be a FeedBean, or the cast throws.
        Integer color = AppUtils.parseColor(((FeedBean) target).getButtonColor());
        // A null result, from a missing or invalid colour, leaves solidColor as it was.
        if (color != null) {
            data.solidColor = color;
        }
        return Unit.INSTANCE;
    }
}
