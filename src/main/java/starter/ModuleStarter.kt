package starter

import android.app.Application
import android.content.Context

import com.lorrafen.fcm.FcmManager
import com.lorrafen.unity.ActivityProvider

import staging.Staging

/**
 * Creates and starts every module of the program, once, at process launch (ModulesInitializer).
 */
class ModuleStarter private constructor() {

    fun start(context: Context) {
        val application = context.applicationContext as Application
        application.registerActivityLifecycleCallbacks(ActivityProvider)
        FcmManager.instance(context)
        // Every module exists now: run the work they queued to start with.
        Staging.beforeStart.run()
    }

    companion object {
        @JvmStatic
        val instance = ModuleStarter()
    }
}
