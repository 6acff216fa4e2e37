package starter

import android.app.Application
import android.content.Context

import com.lorrafen.unity.ActivityProvider

import identification.SyncApi

/**
 * Creates and starts every module of the program, once, at process launch (ModulesInitializer).
 */
class ModuleStarter private constructor() {

    fun start(context: Context) {
        val application = context.applicationContext as Application
        application.registerActivityLifecycleCallbacks(ActivityProvider)
        SyncApi.start(application)
    }

    companion object {
        @JvmStatic
        val instance = ModuleStarter()
    }
}
