/*
 * Gives Java callers two static calls over the shared AppUpdateModule: one reads its isUpdateReady
 * flag, the other completes a ready update.
 */
package com.lorrafen.appupdate.unity

import app.update.AppUpdateModule

object AppUpdatePlugin {

    private val appUpdateManager: AppUpdateModule = AppUpdateModule.get()

    @JvmStatic
    @Suppress("unused")
    fun InstallUpdate(): Boolean {
        if (appUpdateManager.isUpdateReady) {
            appUpdateManager.appUpdateManager.completeUpdate()
            // Clearing the flag makes a repeat call return false instead of completing the update
            // again.
            appUpdateManager.isUpdateReady = false
            return true
        } else {
            return false
        }
    }

    @JvmStatic
    @Suppress("unused")
    fun IsUpdateReadyToInstall(): Boolean {
        return appUpdateManager.isUpdateReady
    }
}
