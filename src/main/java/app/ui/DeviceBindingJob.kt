package app.ui

import com.ralterix.android.repository.network.api.model.DeviceBean
import com.jalmelin.monitor.ui.main.MainFragment
import event.DeviceEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import app.network.Failure
import app.network.Success
import app.request.setDeviceTop
import com.jalmelin.monitor.ui.viewmodel.RequestViewModel

/**
 * Suspend job that pins a device to the top, then refreshes MainFragment or reports the failure.
 */
internal suspend fun pinHomeDevice(fragment: MainFragment, device: DeviceBean) {
    val viewModel = fragment.viewModel.value as RequestViewModel
    when (val result = withContext(Dispatchers.IO) {
        setDeviceTop(viewModel, device.id)
    }) {
        is Success<*> -> {
            // On success the content refresh is launched before DeviceEvent carries the newly
            // pinned device.
            fragment.launchRequest(ArrayListChecker)
            EventBus.getDefault().post(DeviceEvent(result.value as DeviceBean))
        }
        is Failure -> {
            // switchFail gets the fragment on the main thread; any result other than Success or
            // Failure is ignored.
            withContext(Dispatchers.Main) {
                MainSwitchFailJob(fragment, null).invoke(this, null)
            }
        }
        else -> {}
    }
}
