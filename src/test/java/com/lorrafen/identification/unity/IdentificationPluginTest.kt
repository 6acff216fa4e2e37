/*
 * Checks the ids that IdentificationPlugin gives the game and how SyncApi keeps them across
 * starts: the installation id, the euid, the advertising id read through the PlayServicesDevice
 * shadow, and the app id. A second class without that shadow shows that the advertising id request
 * fails when Play services are missing.
 */
package com.lorrafen.identification.unity

import com.google.android.gms.common.GooglePlayServicesNotAvailableException

import identification.SyncApi

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

import testing.PlayServicesDevice
import testing.startProgram

/**
 * The shadow answers for Play services, and its advertisingId can be set by the test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesDevice::class], instrumentedPackages = [PlayServicesDevice.PACKAGE])
class IdentificationPluginTest {

    // IdentificationPlugin takes the module once per class loader, so only this test calls it.
    @Test
    fun pluginGivesTheIdsOfTheStartedModule() {
        startProgram()
        val installationId = IdentificationPlugin.GetInstallationId()
        // Two calls return the same installation id.
        assertEquals(installationId, IdentificationPlugin.GetInstallationId())
        IdentificationPlugin.SetEuid("abc")
        assertEquals("abc", IdentificationPlugin.GetEuid())
        PlayServicesDevice.advertisingId = "38400000-8cf0-11bd-b23e-10b96e40000d"
        assertEquals("38400000-8cf0-11bd-b23e-10b96e40000d", IdentificationPlugin.GetAdvertisingId())
        PlayServicesDevice.advertisingId = null
        // A null advertising id comes back as "unknown".
        assertEquals("unknown", IdentificationPlugin.GetAdvertisingId())
        assertEquals("sudoku-match", IdentificationPlugin.GetEasyAppId())
    }

    @Test
    fun storedIdsOutliveARestartAndTheInstallationIdIsNewAfterDataIsCleared() {
        val application = RuntimeEnvironment.getApplication()
        // SyncApi.start is called directly, not through the plugin, so one test can start it
        // several times, each start reading the same stored prefs like a new launch.
        val first = SyncApi.start(application)
        // A fresh start has no euid and returns "".
        assertEquals("", first.euidProvider.getEuid())
        first.euidProvider.setEuid("abc")
        first.euidProvider.setEuid("def")
        val installationId = first.installationIdProvider.getInstallationId()
        val restarted = SyncApi.start(application)
        // The last euid set wins and outlives a restart.
        assertEquals("def", restarted.euidProvider.getEuid())
        assertEquals(installationId, restarted.installationIdProvider.getInstallationId())
        // Clearing these prefs removes the stored ids, so the next start creates a new
        // installation id.
        application.getSharedPreferences("com.lorrafen.identification", 0).edit().clear().commit()
        assertNotEquals(installationId, SyncApi.start(application).installationIdProvider.getInstallationId())
    }
}

/** Robolectric's device has no Google Play services: the real client says so. */
@RunWith(RobolectricTestRunner::class)
class AdvertisingIdWithoutPlayServicesTest {

    @Test
    fun advertisingIdFailsWhenPlayServicesAreMissing() {
        // RxJava's blockingGet wraps a checked exception in a RuntimeException, which is why the
        // assertion reads cause.
        val error = runCatching { SyncApi.start(RuntimeEnvironment.getApplication()).getAdvertisingId().blockingGet() }
            .exceptionOrNull()
        assertTrue(error?.cause is GooglePlayServicesNotAvailableException)
    }
}
