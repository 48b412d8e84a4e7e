/*
 * Registers the given app in a Koin module as a singleton: with kind 0 it is bound as Application
 * and also as Context, and with any other kind it is bound only as Context.
 */
package app.di

import android.app.Application
import android.content.Context

import com.jalmelin.monitor.App

import org.koin.core.module.Module
import org.koin.dsl.bind

class AppModuleDefinition(app: App, private val kind: Int) : (Module) -> Unit {

    private val context: Context = app

    override fun invoke(module: Module) {
        when (kind) {
            0 -> module.single<Application> { context as Application } bind Context::class
            else -> module.single<Context> { context }
        }
    }
}
