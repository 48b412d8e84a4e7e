/*
 * Wraps each collector in a PreferenceMapper, which maps every value. Each collection starts a
 * fresh collection of the source flow.
 */
package app.datastore

import androidx.datastore.preferences.core.Preferences
import com.ralterix.android.repository.network.api.model.UserInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A preferences flow read as the user it holds (kind 1).
 */
class MappingFlow(private val data: Flow<Preferences>, private val kind: Int) : Flow<UserInfo?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<UserInfo?>) {
        // The cast is erased at runtime, so the emitted values are whatever PreferenceMapper
        // yields for kind.
        data.collect(PreferenceMapper(collector as FlowCollector<Any?>, kind))
    }
}
