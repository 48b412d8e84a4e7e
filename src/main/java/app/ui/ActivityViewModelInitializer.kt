/*
 * Resolves a view model through Koin for a ComponentActivity and keeps it in the activity's own
 * ViewModelStore, so it lives as long as that store. The constructor index only chooses which view
 * model class is requested.
 */
package app.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import com.jalmelin.monitor.ui.viewmodel.RequestViewModel
import com.jalmelin.monitor.ui.viewmodel.TabSwitchInsertAdViewModel
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import kotlin.reflect.KClass
import org.koin.android.ext.android.getKoinScope

/**
 * Initializer for viewModels lazy properties.
 */
@OptIn(KoinInternalApi::class)
internal class ActivityViewModelInitializer(
    private val activity: ComponentActivity,
    private val index: Int
) : () -> ViewModel {
    /**
     * Index 2 yields TabSwitchInsertAdViewModel and every other index yields RequestViewModel; the
     * two nulls pass no key and no qualifier.
     */
    override fun invoke(): ViewModel = resolveViewModel(
        (if (index == 2) TabSwitchInsertAdViewModel::class else RequestViewModel::class) as KClass<ViewModel>,
        activity.viewModelStore, null,
        activity.defaultViewModelCreationExtras, null,
        activity.getKoinScope()
    )
}
