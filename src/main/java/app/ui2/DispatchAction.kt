/*
 * Runs one of several UI or dependency-injection actions chosen by the integer kind, casting
 * target and arg to the types that kind expects. Invoking it returns a Koin-resolved instance for
 * kind 9 and Unit for every other kind, after runAction has run. If kind is paired with the wrong
 * target or arg types, the cast throws a ClassCastException. Several branches tick a consent
 * control and then post a follow-up runnable 500 ms later.
 */
package app.ui2

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.action.ClickRunnable
import org.koin.core.instance.InstanceContext
import app.ad.core.CallbackRunnable
import app.util.SpanExtensions
import app.view.ViewHolder
import app.view.ViewItem
import com.permissionx.guolindev.request.InvisibleFragment
import com.jalmelin.monitor.databinding.ActivityLoginBinding
import com.jalmelin.monitor.databinding.ActivityLoginWxBinding
import com.jalmelin.monitor.databinding.ActivityVipBinding
import com.jalmelin.monitor.databinding.DialogCanPayVipBinding
import com.jalmelin.monitor.ui.main.LoginActivity
import com.jalmelin.monitor.ui.main.LoginWxActivity
import com.jalmelin.monitor.ui.main.MainFragment
import com.jalmelin.monitor.ui.main.VipActivity
import com.whzm.monitor.R
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.scope.Scope
import kotlin.reflect.KClass
import android.view.WindowManager

/**
 * kind picks the branch, and target and arg are untyped until that branch casts them.
 */
class DispatchAction(private val kind: Int, private val target: Any?, private val arg: Any?) : () -> Any? {
    override operator fun invoke(): Any? {
        return when (kind) {
            // Resolves an instance of the KClass held in arg from the Scope in target, with no
            // qualifier and no parameters.
            9 -> (target as Scope).get<Any?>(arg as KClass<*>, null, null)
            else -> {
                runAction()
                Unit
            }
        }
    }

    /**
     * Kinds 0 to 4 and 6 to 8 have their own branches, and any other kind, 5 included, reaches the
     * else branch.
     */
    @Suppress("UNCHECKED_CAST")
    fun runAction() {
        when (kind) {
            0 -> {
                val activity = target as Activity
                // The caller's callback is wrapped with mode 1, and IndexedAction runs it the same
                // way whatever the mode.
                val onSubmit = IndexedAction(arg as () -> Unit, 1)
                val dialog = Dialog(activity, R.style.FeedSuggestionDialogStyle)
                val root = LayoutInflater.from(activity).inflate(R.layout.dialog_other_suggestion, null)
                // Each lookup is forced non-null, so a layout missing any of these four ids throws
                // at once.
                val ivClose = root.findViewById<View>(R.id.iv_close)!!
                val tvSubmit = root.findViewById<View>(R.id.tv_submit)!!
                val et = root.findViewById<EditText>(R.id.et)!!
                val tvTip = root.findViewById<TextView>(R.id.tv_tip)!!
                ivClose.setOnClickListener(SuggestionClickListener(dialog, root, onSubmit))
                tvSubmit.setOnClickListener(SuggestionClickListener(dialog, onSubmit, root))
                et.addTextChangedListener(SuggestionLengthWatcher(tvTip, 0))
                dialog.setContentView(root)
                val window = dialog.window
                if (window != null) {
                    val params = window.attributes
                    // A full-width sheet that is only as tall as its content.
                    params.width = WindowManager.LayoutParams.MATCH_PARENT
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT
                    params.gravity = Gravity.BOTTOM
                    window.attributes = params
                }
                // The listener receives the tip view and the root and fires on every global layout
                // pass of the root's view tree, not just once.
                root.viewTreeObserver.addOnGlobalLayoutListener(KeyboardMarginListener(tvTip, root))
                dialog.setCanceledOnTouchOutside(true)
                dialog.setCancelable(true)
                dialog.show()
            }
            1 -> {
                val holder = target as ViewHolder
                val item = arg as ViewItem
                SpanExtensions.bind(item)
            }
            2 -> {
                val fragment = target as InvisibleFragment
                val grantResults = arg as Map<String, Int>
                InvisibleFragment.l()
            }
            3 -> {
                val activity = target as LoginActivity
                val binding = activity.getBinding() as ActivityLoginBinding
                val enableAction = arg as () -> Unit

                binding.mustCheckBox.setChecked(true)

                // The box is checked first, and enableAction runs 500 ms later on the view's
                // thread through the posted runnable.
                binding.mustCheckBox.postDelayed(CallbackRunnable(enableAction, 13), 500)
            }
            4 -> {
                val activity = target as LoginWxActivity
                val binding2 = activity.getBinding() as ActivityLoginWxBinding
                val enableAction2 = arg as () -> Unit
                binding2.mustCheckBox.setChecked(true)
                binding2.mustCheckBox.postDelayed(CallbackRunnable(enableAction2, 14), 500)
            }
            6 -> {
                target as MainFragment
            }
            7 -> {
                val binding = target as ActivityVipBinding
                binding.mustPrivacyIv.setSelected(true)
                val activity = arg as VipActivity

                // This follows the same pattern as kinds 3 and 4: it selects first, then posts the
                // runnable 500 ms later.
                binding.mustPrivacyIv.postDelayed(androidx.constraintlayout.helper.widget.a_2(activity, 12), 500L)
            }
            8 -> {
                val binding2 = target as DialogCanPayVipBinding
                binding2.privacyIconView.setSelected(true)
                androidx.activity.a_2.C(arg)
                // Unlike kind 7, arg is not passed into the delayed runnable here and only goes to
                // the call above.
                binding2.privacyIconView.postDelayed(ClickRunnable(1), 500L)
            }
            else -> {
                // Creates the value only once and keeps it in the holder
                val holder = target as SingleInstanceFactory<*>
                // get runs only when the holder has not yet built its value for this context, so a
                // repeat dispatch skips the call.
                if (!holder.isCreated(arg as InstanceContext)) {
                    holder.get(arg)
                }
            }
        }
    }
}
