package starter

import android.app.Application
import android.content.Context

import app.config2.Services

import com.lorrafen.unity.ActivityProvider

/**
 * Creates and starts every module of the program, once, at process launch (ModulesInitializer).
 */
class ModuleStarter private constructor() {

    fun start(context: Context) {
        val application = context.applicationContext as Application
        application.registerActivityLifecycleCallbacks(ActivityProvider)
        Services.init(application)
    }

    companion object {
        @JvmStatic
        val instance = ModuleStarter()
    }
}
