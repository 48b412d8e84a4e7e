/*
 * Click callback built from a main-fragment binding. With kind fixed at 0, it hides the
 * must_vip_any view inside the binding's root and sets the fragment's vipBlocked flag.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import app.netcheck.DialogButtonClick
import app.netcheck.DismissDialogListener
import app.ui2.DispatchAction
import app.util.ViewExt
import app.dialog.AppDialog
import com.jalmelin.monitor.databinding.DialogMoreBinding
import com.jalmelin.monitor.databinding.FragmentMainBinding
import com.jalmelin.monitor.ui.main.MainFragment
import com.whzm.monitor.R
import kotlin.jvm.internal.Lambda

class MainViewAction(
    private val binding: FragmentMainBinding,
    private val fragment: MainFragment
) : Lambda<Unit>(1), (Any?) -> Unit {
    /**
     * Never reassigned, so invoke always takes the first branch and expects arg to be a View.
     */
    private val kind = 0
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val view = arg as View
                when (kind) {
                    // If findViewById finds no such view, nothing is hidden, but vipBlocked is
                    // still set to true.
                    0 -> { binding.root.findViewById<View>(R.id.must_vip_any)?.visibility = View.GONE; fragment.vipBlocked = true }
                    else -> {
                        val context = fragment.requireActivity()
                        val onCancelActions = DispatchAction(6, fragment, binding)
                        val onCancelListener = MainFragmentAction(fragment, 4)
                        val dialog = AppDialog(context)
                        val binding = DialogMoreBinding.inflate(LayoutInflater.from(context))
                        val v = context
                        dialog.setContentView(binding.root)

                        // 取消按钮关闭对话框
                        ViewExt.setThrottledClickListener(
                            binding.mustCancelAny,
                            DismissDialogListener(dialog,5)
                        )

                        ViewExt.setThrottledClickListener(
                            binding.mustRenameAny,
                            DialogButtonClick(onCancelActions, dialog, 8)
                        )

                        ViewExt.setThrottledClickListener(
                            binding.mustDeleteAny,
                            DialogButtonClick(onCancelListener,dialog,9)
                        )
                        // 设置对话框属性
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.setCancelable(false)
                        // 显示对话框
                        if (!v.isFinishing) {
                            dialog.show()
                        }
                        }
                    }
                }

            // Always fails with a NullPointerException
            else -> { arg as String; fragment.javaClass; null!! }
        }
    }
}
