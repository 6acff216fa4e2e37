/*
 * Checks that SessionService, which the program starts when the game's activity shows, handles the
 * app's task being removed differently while an activity is resumed and after the app has gone to
 * the background.
 */
package com.lorrafen.lifecycle.session

import android.app.Activity

import lifecycleapi.AnalyticsHub

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import session.Session
import sessions.ActiveSession

import testing.startProgram

@RunWith(RobolectricTestRunner::class)
class SessionServiceTest {

    @Test
    fun swipingTheTaskAwayStopsTheSessionUnlessTheAppIsActive() {
        startProgram()
        val game = Robolectric.buildActivity(Activity::class.java).setup()
        // Robolectric only records the service start, so the service is built from the recorded
        // intent.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(SessionService::class.java.name, started.component?.className)
        val service = Robolectric.buildService(SessionService::class.java, started).create().get()
        val session = AnalyticsHub.get().session() as ActiveSession

        // The session after a removal while the game's activity is still resumed.
        service.onTaskRemoved(null)
        assertEquals(Session(1, 101), session.session)

        // After pause and stop, the same removal yields a different session value and leaves no
        // message 100500 pending on the session's handler.
        game.pause().stop()
        service.onTaskRemoved(null)
        assertEquals(Session(1, 104), session.session)
        assertFalse(session.handler.hasMessages(100500))
    }
}
