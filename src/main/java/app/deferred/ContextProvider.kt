package app.deferred

import android.content.Context
import app.datastore.AppDataStoreProperties
import app.datastore.DeviceIdRepository
import kotlin.jvm.internal.Lambda
import storage.DataStoreFiles

/** Supplies a context-bound file or data store, selected by [kind]. */
class ContextProvider(@JvmField val context: Context, @JvmField val kind: Int) : Lambda<Any?>(0), () -> Any? {

	override fun invoke(): Any {
		when (kind) {
			// Kinds 0 and 1 return the same result for the same context.
			0 -> return DataStoreFiles.fileFor(context)
			1 -> return DataStoreFiles.fileFor(context)
			else -> return DeviceIdRepository.appDataStore.getValue(context, AppDataStoreProperties.delegatedProperties[0])
		}
	}
}
