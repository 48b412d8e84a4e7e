/*
 * Builds a context-bound value on each invoke. Kinds 0 and 1 both return the preferences DataStore
 * file for the same fixed name, and any other kind returns the appDataStore that
 * DeviceIdRepository exposes on the context.
 */
package app.deferred

import android.content.Context
import app.datastore.DeviceIdRepository
import kotlin.jvm.internal.Lambda
import androidx.datastore.preferences.preferencesDataStoreFile

/** Supplies a context-bound file or data store, selected by [kind]. */
class ContextProvider(@JvmField val context: Context, @JvmField val kind: Int) : Lambda<Any?>(0), () -> Any? {

	override fun invoke(): Any {
		when (kind) {
			0 -> return context.preferencesDataStoreFile("com.ralterix.dataStore.appDataStore")
			1 -> return context.preferencesDataStoreFile("com.ralterix.dataStore.appDataStore")
			else -> return with(DeviceIdRepository) { context.appDataStore }
		}
	}
}
