package app.update

import android.content.Context

import com.google.android.play.core.appupdate.AppUpdateManager

/**
 * The in-app update module: Play's update manager for this app, and the ready flag that
 * InstallStateListener sets once an update is downloaded and AppUpdatePlugin reads and clears.
 */
class AppUpdateManager2 private constructor(val context: Context) {

    // AdapterAction(this, 1) makes the listener once that merged-lambda file comes into the build.
    val appUpdateManager: AppUpdateManager by lazy { UpdateActionRunner(this, 0)() as AppUpdateManager }

    internal val installStateListener: InstallStateListener by lazy { InstallStateListener(this) }

    @Volatile
    var isUpdateReady = false

    companion object {
        @Volatile
        private var instance: AppUpdateManager2? = null

        /**
         * Creates the module, which registers its install state listener; ModuleStarter calls it
         * once at launch.
         */
        @JvmStatic
        fun create(context: Context) {
            val module = AppUpdateManager2(context)
            instance = module
            module.appUpdateManager.registerListener(module.installStateListener)
        }

        /** The module that ModuleStarter created. */
        @JvmStatic
        fun get(): AppUpdateManager2 =
            checkNotNull(instance) { "AppUpdateManager2 is created by ModuleStarter at launch" }
    }
}
