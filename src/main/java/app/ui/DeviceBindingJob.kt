package app.ui

import com.ralterix.android.repository.network.api.model.DeviceBean
import com.jalmelin.monitor.ui.main.MainFragment
import event.DeviceEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import app.network.Failure
import app.network.Success

/**
 * Suspend job that binds a device, then refreshes MainFragment or reports the failure.
 */
internal suspend fun bindDevice(f: MainFragment, bean: DeviceBean) {
    val viewModel = f.viewModel
    when (val result = withContext(Dispatchers.IO) {
        viewModel.setKeyTag(bean.id)
    }) {
        is Success<DeviceBean> -> {
            // On success the content refresh is launched before DeviceEvent carries the newly
            // bound device.
            f.launchRequest(RefreshContentAction.instance)
            EventBus.getDefault().post(DeviceEvent(result.value))
        }
        is Failure -> {
            // switchFail gets the fragment on the main thread; any result other than Success or
            // Failure is ignored.
            withContext(Dispatchers.Main) {
                with(f, ::switchFail)
            }
        }
        else -> {}
    }
}
