/*
 * Each click flips the selected state of mustPrivacyIv, whatever the kind or the clicked view.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import com.jalmelin.monitor.databinding.ActivityVipBinding

class VipCheckLambda(
    private val binding: ActivityVipBinding,
    private val kind: Int
) : (View) -> Unit {
    override fun invoke(p1: View) = onClick(p1)

    fun onClick(v: View) {
        // 切换勾选状态
        val checkView: ImageView = binding.mustPrivacyIv
        checkView.isSelected = !checkView.isSelected
    }
}
