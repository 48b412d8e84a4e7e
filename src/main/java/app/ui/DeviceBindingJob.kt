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
 * Suspend job that binds a device, then refreshes MainFragment or reports the failure.
 */
internal suspend fun bindDevice(f: MainFragment, bean: DeviceBean) {
    val viewModel = f.viewModel.value as RequestViewModel
    when (val result = withContext(Dispatchers.IO) {
        setDeviceTop(viewModel, bean.id)
    }) {
        is Success<*> -> {
            // On success the content refresh is launched before DeviceEvent carries the newly
            // bound device.
            f.launchRequest(ArrayListChecker)
            EventBus.getDefault().post(DeviceEvent(result.value as DeviceBean))
        }
        is Failure -> {
            // switchFail gets the fragment on the main thread; any result other than Success or
            // Failure is ignored.
            withContext(Dispatchers.Main) {
                MainSwitchFailJob(f, null).invoke(this, null)
            }
        }
        else -> {}
    }
}
