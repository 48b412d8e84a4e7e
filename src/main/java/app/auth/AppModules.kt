/*
 * Turns KoinModules' declarations into Koin modules and adds a storage module. The storage module
 * binds the user store and the device-id store as singletons, each built on the context registered
 * with Koin.
 */
package app.auth

import app.datastore.DeviceIdContract
import app.datastore.DeviceIdRepository
import app.datastore.UserDataSource
import app.datastore.UserPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The modules that KoinModules.networkModule includes.
 */
object AppModules {
    /** The user and device-id stores. */
    val storageModule: Module = module {
        // Koin keeps one instance of each binding per container, so every consumer of
        // UserDataSource or DeviceIdContract shares the same store.
        single<UserDataSource> { UserPreferences(androidContext()) }
        single<DeviceIdContract> { DeviceIdRepository(androidContext()) }
    }

    /**
     * Each of these four calls builds a new Module that runs the matching KoinModules declaration.
     */
    val imageLoaderModule: Module = module(moduleDeclaration = KoinModules.imageLoaderModule)

    val scopeModule: Module = module(moduleDeclaration = KoinModules.scopeModule)

    val httpModule: Module = module(moduleDeclaration = KoinModules.interceptorModule)

    val presentationModule: Module = module(moduleDeclaration = KoinModules.viewModelModule)
}
