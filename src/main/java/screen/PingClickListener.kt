package screen

import com.jalmelin.monitor.databinding.ActivityPingBinding
import com.jalmelin.monitor.ui.main.PingActivity
import com.ralterix.android.repository.network.api.model.NetWorkPingBean

/**
 * The network check screen's callbacks: kind 0 is the back button, kind 1 shows each ping result
 * (latency on the gauge, packets sent and received, and a verdict).
 */
class PingClickListener(private val activity: PingActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Every kind other than 0 takes the ping path below.
        if (kind == 0) {
            activity.finish()
            return
        }
        // For kind 1, value must be a NetWorkPingBean, or the cast throws.
        val result = value as NetWorkPingBean
        val binding = activity.binding as ActivityPingBinding
        binding.dashBoardView.setMode(2)
        binding.dashBoardView.setAngle(result.latency.toFloat())
        binding.tvPing.text = "${result.latency}ms"
        binding.tvPutPing.text = result.total.toString()
        binding.tvRedPing.text = result.success.toString()
        // Examples: 60% loss gives the worst verdict at any latency; no loss with 250 ms gives the
        // middle one; no loss with 120 ms gives the best.
        binding.tvPingState.text = when {
            result.lossRate >= 50f -> "网络较差"
            // The 200 ms limit is exclusive, so exactly 200 ms with no loss still counts as the
            // best verdict.
            result.latency > 200 || result.lossRate > 0f -> "网络一般"
            else -> "网络良好"
        }
    }
}
