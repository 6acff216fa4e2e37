package com.lorrafen.fcm

import android.content.Intent

import app.messaging.FcmTokenFetcher

import com.google.firebase.messaging.FirebaseMessaging

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

import testing.idleMain
import testing.startProgram

// A sandbox of its own (the config differs from other classes'), so the program starts here afresh,
// as in a new process: FcmManager is made once per process and other classes start the program too.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.lorrafen.fcm"])
class FcmManagerTest {

    private val application = RuntimeEnvironment.getApplication()

    private fun manager() = FcmManager.instance(application)

    @After
    fun noToken() {
        System.clearProperty(FirebaseMessaging.TOKEN_PROPERTY)
    }

    @Test
    fun tokenFetchedAtStartIsStoredAndTheServiceStoresANewOne() {
        System.setProperty(FirebaseMessaging.TOKEN_PROPERTY, "start-token")
        startProgram()
        idleMain()
        assertEquals("start-token", manager().tokenStore.fcmToken.get())
        // Firebase finds the service by its action in the manifest
        val event = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(application.packageName)
        assertEquals(FcmMessagingService::class.java.name, application.packageManager.resolveService(event, 0)?.serviceInfo?.name)
        Robolectric.buildService(FcmMessagingService::class.java, event).create().get().onNewToken("new-token")
        assertEquals("new-token", manager().tokenStore.fcmToken.get())
    }

    @Test
    fun aFailedFetchKeepsTheStoredToken() {
        manager().setPushToken("kept")
        FcmTokenFetcher(manager()).run()
        idleMain()
        assertEquals("kept", manager().tokenStore.fcmToken.get())
    }
}
