/*
 * Handles clicks on the fragment's controls, choosing the behaviour from kind and handing
 * follow-up work to MyFragmentAction callbacks. Kind 0 requests camera permission with preview
 * start as the follow-up. Kind 1 guards streaming behind login and remaining traffic. Kind 2 shows
 * a confirmation dialog whose confirm button is wired through DialogButtonClick to
 * MyFragmentAction kind 8, which shows the off-screen dialog. Any other kind shows a dialog
 * holding a QR code built from the local code. Each dialog is shown only while the activity is not
 * finishing.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.graphics.set
import androidx.core.graphics.toColorInt
import app.dialog.AppDialog
import app.netcheck.DialogButtonClick
import app.netcheck.DismissDialogListener
import app.netcheck.UserSession
import app.trtc.ActivityTracker
import app.trtc.EnterRoomAction
import app.trtc.TrtcManager
import app.util.Preconditions
import app.util.setThrottledClickListener
import app.util.showToast
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.jalmelin.monitor.ui.main.LoginActivity
import com.jalmelin.monitor.ui.main.MyFragment
import com.jalmelin.monitor.ui.main.VipActivity
import com.whzm.monitor.R

internal class MyFragmentClick(
    private val fragment: MyFragment,
    private val kind: Int
) : (View) -> Unit {

    override fun invoke(v: View) {
        when (kind) {

            0 -> fragment.let { it ->
                TrtcManager.requestCameraPermission(
                    it.requireActivity(),
                    MyFragmentAction(it, 0)
                )
            }

            1 -> {
                val user = UserSession.userInfo
                // A null user or one not logged in goes to login, and the traffic check is reached
                // only for logged-in users.
                if (user == null || !user.isLogin()) {
                    LoginActivity.start(fragment.requireContext())
                } else if (ActivityTracker.hasTrafficLeft()) {

                    // MyFragmentAction kind 3 is the follow-up, and it exits or enters the room
                    // depending on isStreaming.
                    TrtcManager.requestCameraPermission(
                        fragment.requireActivity(),
                        MyFragmentAction(fragment, 3)
                    )

                } else {
                    // Out of traffic, the room is left with kinds 4 and 5 as callbacks before the
                    // toast and VipActivity are shown.
                    TrtcManager.leaveRoom(
                        MyFragmentAction(fragment, 4),
                        MyFragmentAction(fragment, 5)
                    )
                    fragment.showToast("流量已用完，请购买流量")
                    VipActivity.start(fragment.requireContext())
                }
            }

            2 -> {


                val owner = fragment
                val activity = owner.requireActivity()
                val positiveLambda = MyFragmentAction(owner, 8)
                val appDialog = AppDialog(activity)


                val layout = LayoutInflater.from(activity).inflate(
                    R.layout.dialog_off_screen_tip,
                    null
                )
                val button = layout.findViewById<View?>(R.id.must_confirm_any)
                val textView = layout.findViewById<View?>(R.id.must_cancel_any)


                if (button != null) {
                    setThrottledClickListener(button, DialogButtonClick(positiveLambda, appDialog, 10))

                }
                if (textView != null) {
                    setThrottledClickListener(textView, DismissDialogListener(appDialog, 7))
                }

                // Back presses and outside touches are ignored, so only the listeners on the two
                // buttons can act on this dialog.
                appDialog.setCancelable(false)
                appDialog.setCanceledOnTouchOutside(false)
                appDialog.setContentView(layout)
                if (!activity.isFinishing) {
                    appDialog.show()
                }
            }

            else -> {
                val activity = fragment.requireActivity()
                val dialog = AppDialog(activity)
                val inflate =
                    LayoutInflater.from(activity).inflate(R.layout.dialog_qrcode, null)
                val imageView = inflate.findViewById<ImageView?>(R.id.must_qrcode_iv)
                val textView = inflate.findViewById<View?>(R.id.must_close_any)

                var bitmap: Bitmap? = null
                if (imageView != null) {

                    // The payload is the local code after the whzmmonitor: prefix, so code abc123
                    // becomes whzmmonitor:abc123.
                    val qrSuffix = EnterRoomAction.localCode()

                    val text = "whzmmonitor:${qrSuffix}"

                    var matrix: BitMatrix? = null
                    try {
                        val hints = HashMap<EncodeHintType, Any>()
                        // Level L gives the most data capacity, so the text fits in the fewest
                        // modules.
                        hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.L //容错率

                        hints[EncodeHintType.CHARACTER_SET] = "UTF-8"
                        // With width and height 0, ZXing renders one pixel per module plus its
                        // default four-module quiet zone. A 21-module symbol therefore yields a 29
                        // by 29 matrix.
                        matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0, hints)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // When matrix is null, bitmap stays null and setImageBitmap(null) leaves the
                    // image view empty.
                    if (matrix != null) {
                        val weight = matrix.width
                        val height = matrix.height
                        // RGB_565 has no alpha channel, which is enough for pure black and white.
                        bitmap = Bitmap.createBitmap(weight, height, Bitmap.Config.RGB_565)
                        for (x in 0..<weight) {
                            for (y in 0..<height) {
                                // Pixels map one to one to matrix cells: set bits become black and
                                // clear bits become white.
                                val colorValue = if (matrix.get(x, y)) {
                                    "#000000"
                                } else "#FFFFFF"
                                val color = try {
                                    colorValue.toColorInt() // 直接转换
                                } catch (e: Exception) {
                                    Color.BLACK // 默认值
                                }
                                // This core-ktx set operator writes the pixel, like setPixel.
                                bitmap[x, y] = color
                            }
                        }
                    }

                    imageView.setImageBitmap(bitmap)

                }

                if (textView != null) {
                    // Because the dialog is not cancelable, this close view is its only way out.
                    setThrottledClickListener(textView, DismissDialogListener(dialog, 8))
                }

                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                dialog.setContentView(inflate)
                if (!activity.isFinishing) {
                    dialog.show()
                }


            }
        }
    }


}
