package app.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import com.jalmelin.monitor.ui.viewmodel.RequestViewModel
import com.jalmelin.monitor.ui.viewmodel.TabSwitchInsertAdViewModel
import org.koin.android.ext.android.getKoinScope

/**
 * Initializer for viewModels lazy properties.
 */
internal class VipViewModelInitializer(
    private val activity: ComponentActivity,
    private val index: Int
) : () -> ViewModel {
    /**
     * Index 2 gives TabSwitchInsertAdViewModel and any other index gives RequestViewModel, both
     * kept in this activity's viewModelStore.
     */
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override fun invoke(): ViewModel = l9.a_2.a(
        if (index == 2) TabSwitchInsertAdViewModel::class else RequestViewModel::class,
        activity.viewModelStore,
        activity.defaultViewModelCreationExtras,
        activity.getKoinScope()
    )
}
