package app.update

import android.content.Context

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

import updatestate.UpdateState
import updatestate.UpdateStatus

/**
 * The in-app update module: Play's update manager for this app, and the ready flag that
 * InstallStateListener sets once an update is downloaded and AppUpdatePlugin reads and clears.
 */
class AppUpdateModule private constructor(val context: Context) {

    val appUpdateManager: AppUpdateManager by lazy { UpdateActionRunner(this, 0)() as AppUpdateManager }

    internal val installStateListener: InstallStateListener by lazy { InstallStateListener(this) }

    @Volatile
    var isUpdateReady = false

    /** The store's answer about an update of this app, asked at launch. */
    @Volatile
    var updateInfo: AppUpdateInfo? = null

    /** Whether the store offers an update; the consent flow runs it before it opens. */
    val state: UpdateState
        get() = UpdateState(
            if (updateInfo?.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) UpdateStatus.UPDATE_AVAILABLE
            else UpdateStatus.NO_UPDATE
        )

    /** Runs the store's (immediate) update flow through [launcher], which hears how it ended. */
    suspend fun startUpdateFlow(launcher: ActivityResultLauncher<IntentSenderRequest>) {
        appUpdateManager.startUpdateFlowForResult(
            checkNotNull(updateInfo), launcher, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE)
        )
    }

    companion object {
        @Volatile
        private var instance: AppUpdateModule? = null

        /**
         * Creates the module, which registers its install state listener; ModuleStarter calls it
         * once at launch.
         */
        @JvmStatic
        fun create(context: Context) {
            val module = AppUpdateModule(context)
            instance = module
            module.appUpdateManager.registerListener(module.installStateListener)
            module.appUpdateManager.appUpdateInfo.addOnSuccessListener { module.updateInfo = it }
        }

        /** The module that ModuleStarter created. */
        @JvmStatic
        fun get(): AppUpdateModule =
            checkNotNull(instance) { "AppUpdateModule is created by ModuleStarter at launch" }

        /** The same, under the name the consent flow calls. */
        @JvmStatic
        fun getInstance(): AppUpdateModule = get()
    }
}
