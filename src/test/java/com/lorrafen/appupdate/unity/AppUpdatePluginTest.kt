/*
 * Checks AppUpdatePlugin's ready and install calls against the Play Core FakeAppUpdateManager held
 * by the started program's AppUpdateModule. The first test finishes a download with the
 * downloadUpdate helper; the second drives the fake step by step up to a failed download.
 */
package com.lorrafen.appupdate.unity

import app.update.AppUpdateModule

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

import testing.downloadUpdate
import testing.startGameActivity
import testing.startProgram

@RunWith(RobolectricTestRunner::class)
class AppUpdatePluginTest {

    @Test
    fun aDownloadedUpdateIsReadyAndInstallsOnce() {
        startProgram()
        startGameActivity()
        assertFalse(AppUpdatePlugin.IsUpdateReadyToInstall())
        assertFalse(AppUpdatePlugin.InstallUpdate())

        val store = downloadUpdate()
        assertTrue(AppUpdatePlugin.IsUpdateReadyToInstall())
        // Installing shows the fake store's install splash. Afterwards the update is no longer
        // ready, so a second InstallUpdate returns false.
        assertTrue(AppUpdatePlugin.InstallUpdate())
        assertTrue(store.isInstallSplashScreenVisible)
        assertFalse(AppUpdatePlugin.IsUpdateReadyToInstall())
        assertFalse(AppUpdatePlugin.InstallUpdate())
    }

    @Test
    fun aFailedDownloadStopsListeningSoALaterDownloadIsNotReported() {
        startProgram()
        val module = AppUpdateModule.get()
        val store = module.appUpdateManager as FakeAppUpdateManager
        // Play Core's fake takes the available version code here.
        store.setUpdateAvailable(2)
        store.startUpdateFlowForResult(store.appUpdateInfo.result, AppUpdateType.FLEXIBLE, startGameActivity(), 0)
        store.userAcceptsUpdate()
        store.downloadStarts()
        // After a failed download the module is not ready, and it stays that way even when a later
        // download completes.
        store.downloadFails()
        assertFalse(module.isUpdateReady)

        downloadUpdate()
        assertFalse(module.isUpdateReady)
    }
}
