/*
 * Builds and shows the app's dialogs: a contact dialog with call buttons, a general confirm
 * dialog, a single-field edit dialog and a privacy consent dialog. Each method inflates a layout
 * into a new AppDialog, looks up views by id and attaches listeners through
 * ViewExt.setThrottledClickListener. It then sets how the dialog may be cancelled and shows it
 * only while the activity is not finishing. The methods keep no shared state between calls.
 */
package app.netcheck;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.whzm.monitor.R;

import app.dialog.AppDialog;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import com.allen.library.helper.ShapeBuilder;
import app.util.Preconditions;
import app.util.SpanExtensions;
import app.util.ViewExt;

public final class TeenageLockHelper {
    /**
     * Forgot the teenage-mode password: the contact dialog, whose call buttons open the dialer with
     * the support line.
     */
    public static void showContactDialog(FragmentActivity fragmentActivity, ProviderFactory.Companion factory) {
        showCallDialog(fragmentActivity, () -> {
            // ACTION_DIAL opens the dialer with the tel: number filled in without placing the
            // call, so no call permission is involved.
            fragmentActivity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + AppConstants.servicePhone)));
            return Unit.INSTANCE;
        });
    }

    public static void showCallDialog(FragmentActivity fragmentActivity, Function0 onCall) {
        Preconditions.checkParameter(fragmentActivity, "activity");
        Preconditions.checkParameter(onCall, "onCall");
        final AppDialog appDialog = new AppDialog(fragmentActivity);
        final View view = LayoutInflater.from(fragmentActivity).inflate(R.layout.dialog_contact, null);
        final View viewById = view.findViewById(R.id.must_save_any);
        final View viewById2 = view.findViewById(R.id.must_close_any);
        // The close and save buttons are required and fail these checks if missing. The two call
        // views below are optional and wired only when present.
        Preconditions.checkNotNull(viewById2);
        ViewExt.setThrottledClickListener(viewById2, new DismissDialogListener(appDialog, 0));
        Preconditions.checkNotNull(viewById);
        ViewExt.setThrottledClickListener(viewById, new PrivacySpanBuilder(fragmentActivity, 0));
        final View viewById3 = view.findViewById(R.id.must_call_tv);
        if (viewById3 != null) {
            // Both call views receive the same onCall callback, wrapped with indices 0 and 1.
            ViewExt.setThrottledClickListener(viewById3, new ViewClickCallback(onCall, 0));
        }
        final View viewById4 = view.findViewById(R.id.must_call_any);
        if (viewById4 != null) {
            ViewExt.setThrottledClickListener(viewById4, new ViewClickCallback(onCall, 1));
        }
        // Unlike the other dialogs here, this one closes on a back press or an outside tap.
        appDialog.setCancelable(true);
        appDialog.setCanceledOnTouchOutside(true);
        appDialog.setContentView(view);
        if (!fragmentActivity.isFinishing()) {
            appDialog.show();
        }
    }

    /**
     * Follows the default-argument mask pattern. textContent and onConfirm have no bit and are
     * always used as given. Bits 0x8, 0x10, 0x20, 0x40, 0x80 and 0x100 cover onCancel, title,
     * confirmText, cancelText, backgroundColor and hideCancel, so a mask of 0x1F8 takes every
     * default.
     */
    public static void showGeneralDialog(FragmentActivity fragmentActivity, String textContent, Function0 onConfirm,
            String title, String confirmText, String cancelText, int backgroundColor, boolean hideCancel,
            int defaultMask) {
        // Each set bit of defaultMask replaces the matching argument with its default
        Function0 onCancel;
        if ((defaultMask & 0x8) != 0x0) {
            onCancel = ProviderFactory.zeroFactory;
        } else {
            onCancel = null;
        }
        if ((defaultMask & 0x10) != 0x0) {
            title = "\u6e29\u99a8\u63d0\u793a";
        }
        if ((defaultMask & 0x20) != 0x0) {
            confirmText = "\u786e\u5b9a";
        }
        if ((defaultMask & 0x40) != 0x0) {
            cancelText = "\u53d6\u6d88";
        }
        if ((defaultMask & 0x80) != 0x0) {
            // parseColor throws IllegalArgumentException on a malformed string, and in that case
            // the confirm fill falls back to black.
            try {
                backgroundColor = Color.parseColor("#3262F6");
            } catch (Exception e) {
                backgroundColor = Color.BLACK;
            }
        }
        if ((defaultMask & 0x100) != 0x0) {
            hideCancel = false;
        }
        // The checks run after the defaults are applied, so an argument replaced by its default
        // passes even when the caller gave null.
        Preconditions.checkParameter(fragmentActivity, "activity");
        Preconditions.checkParameter(onCancel, "onCancel");
        Preconditions.checkParameter(title, "title");
        Preconditions.checkParameter(confirmText, "textConfirm");
        Preconditions.checkParameter(cancelText, "textCancel");
        final AppDialog dialog = new AppDialog(fragmentActivity);
        View dialogView = LayoutInflater.from(fragmentActivity).inflate(R.layout.dialog_general, null);
        TextView titleTextView = (TextView) dialogView.findViewById(R.id.must_title_tv);
        TextView contentTextView = (TextView) dialogView.findViewById(R.id.must_content_tv);
        ShapeTextView cancelTextView = (ShapeTextView) dialogView.findViewById(R.id.must_cancel_tv);
        ShapeTextView confirmTextView = (ShapeTextView) dialogView.findViewById(R.id.must_confirm_tv);
        titleTextView.setText(title);
        contentTextView.setText(textContent);

        if (cancelTextView != null) {
            cancelTextView.setText(cancelText);
        }
        if (confirmTextView != null) {
            // The confirm button's fill comes from its shape builder: the solid color is set
            // first, and into then applies the changed shape to the view.
            ShapeBuilder shapeBuilder = confirmTextView.getShapeBuilder();
            if (shapeBuilder != null) {
                shapeBuilder.setShapeSolidColor(backgroundColor);
                shapeBuilder.into(confirmTextView);
            }
        }

        if (confirmTextView != null) {
            confirmTextView.setText(confirmText);
        }

        // hideCancel removes the cancel button from the layout with GONE, but its click listener
        // is still attached below.
        if (hideCancel && cancelTextView != null) {
            cancelTextView.setVisibility(View.GONE);
        }

        if (cancelTextView != null) {
            ViewExt.setThrottledClickListener(cancelTextView, new DialogButtonClick(onCancel, dialog, 3));
        }

        if (confirmTextView != null) {
            ViewExt.setThrottledClickListener(confirmTextView, new DialogButtonClick(onConfirm, dialog, 4));
        }

        // Back presses and outside taps are ignored, so the dialog reacts only to its buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(dialogView);
        if (!fragmentActivity.isFinishing()) {
            dialog.show();
        }
    }

    public static void showEditDialog(FragmentActivity fragmentActivity, Function1 suspendFunction1,
            int backgroundColor) {
        // The cancel action is always the shared oneFactory and the title and button texts are
        // fixed, so only the button color and the confirm callback vary per call.
        final Function0 onCancel = ProviderFactory.oneFactory;
        final AppDialog appDialog = new AppDialog(fragmentActivity);
        View view = LayoutInflater.from(fragmentActivity).inflate(R.layout.dialog_general_edit, null);
        final TextView textView = (TextView) view.findViewById(R.id.must_title_tv);
        final EditText editText = (EditText) view.findViewById(R.id.must_content_et);
        final TextView shapeTextView = (ShapeTextView) view.findViewById(R.id.must_cancel_tv);
        final ShapeTextView shapeTextView2 = (ShapeTextView) view.findViewById(R.id.must_confirm_tv);
        textView.setText("编辑设备名称");
        if (shapeTextView != null) {
            shapeTextView.setText("取消");
        }
        if (shapeTextView2 != null) {
            shapeTextView2.setText("确定");
            final ShapeBuilder shapeBuilder = shapeTextView2.getShapeBuilder();
            if (shapeBuilder != null) {
                shapeBuilder.setShapeSolidColor(backgroundColor);
                shapeBuilder.into(shapeTextView2);
            }
        }
        if (shapeTextView != null) {
            ViewExt.setThrottledClickListener(shapeTextView, new DialogButtonClick(onCancel, appDialog, 5));
        }
        if (shapeTextView2 != null) {
            // Confirm hands the edit field, the callback, the dialog and the activity to
            // NonEmptyInputConfirm instead of running the callback directly.
            ViewExt.setThrottledClickListener(shapeTextView2,
                    new NonEmptyInputConfirm(editText, suspendFunction1, appDialog, fragmentActivity, 1));
        }
        appDialog.setCancelable(false);
        appDialog.setCanceledOnTouchOutside(false);
        appDialog.setContentView(view);
        if (!fragmentActivity.isFinishing()) {
            appDialog.show();
        }
    }

    /**
     * Looks up its three required views the way generated view bindings do. missingId always names
     * the view checked next, so when a lookup returns null, control falls past the nested ifs to
     * the throw. For example, a layout without must_content_tv ends in a NullPointerException
     * naming that id.
     */
    public static void showPrivacyDialog(Activity activity, Function0 onAgree, boolean isShieldAreaVisible) {
        Preconditions.checkParameter(activity, "activity");
        Preconditions.checkParameter(onAgree, "onAgree");
        final AppDialog appDialog = new AppDialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_login_privacy, null, false);
        int missingId = R.id.must_agree_any;
        ShapeTextView mustAgreeAny = (ShapeTextView) ViewBindings.findChildViewById(view, R.id.must_agree_any);
        if (mustAgreeAny != null) {
            missingId = R.id.must_content_tv;
            TextView mustContentTv = (TextView) ViewBindings.findChildViewById(view, R.id.must_content_tv);
            if (mustContentTv != null) {
                missingId = R.id.must_disagree_any;
                ShapeTextView mustDisagreeAny = (ShapeTextView) ViewBindings.findChildViewById(view,
                        R.id.must_disagree_any);
                if (mustDisagreeAny != null) {
                    // The layout root must be a FrameLayout, or this cast throws
                    // ClassCastException.
                    appDialog.setContentView((FrameLayout) view);
                    // With the flag set, the text gets its spans from AgreementSpanStyler.
                    // LinkMovementMethod is needed so that clickable spans in a TextView receive
                    // taps.
                    if (isShieldAreaVisible) {
                        mustContentTv.setText(SpanExtensions.buildSpan(new AgreementSpanStyler(activity, 2)));
                        mustContentTv.setMovementMethod(LinkMovementMethod.getInstance());
                    } else {
                        final PrivacyDialogs instance = PrivacyDialogs.INSTANCE;
                        int linkColor = Color.BLACK;
                        // A color string that fails to parse leaves the link color at black.
                        try {
                            linkColor = Color.parseColor("#0060FF");
                        } catch (Exception ex) {
                        }
                        PrivacyDialogs.setClickableSpans(mustContentTv, linkColor, "我已阅读并同意\n《用户协议》和《隐私政策》",
                                "《用户协议》", "《隐私政策》", null, (Function0) ProviderFactory.twoFactory);
                    }
                    // Agree passes onAgree to DialogButtonClick together with the dialog, and
                    // disagree goes to DismissDialogListener. Back presses and outside taps are
                    // turned off just below.
                    ViewExt.setThrottledClickListener(mustAgreeAny, new DialogButtonClick(appDialog, onAgree, 7));
                    ViewExt.setThrottledClickListener(mustDisagreeAny, new DismissDialogListener(appDialog, 4));
                    appDialog.setCanceledOnTouchOutside(false);
                    appDialog.setCancelable(false);
                    if (!activity.isFinishing()) {
                        appDialog.show();
                    }
                    return;
                }
            }
        }
        // Reached only when one of the required views is missing. getResourceName turns the id
        // into its full resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
