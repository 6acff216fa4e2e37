/*
 * Checks that IntentDispatcher hands each intent, null included, to every registered listener, and
 * that a listener added during a dispatch is called only from the next dispatch on.
 */
package app.intents

import android.content.Intent
import android.net.Uri

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IntentDispatcherTest {

    /**
     * Each call is recorded as the listener's name followed by the intent's data URI.
     */
    private val received = mutableListOf<String>()

    private fun listener(name: String) = object : IntentListener {
        override fun onIntent(intent: Intent?) {
            received += "$name ${intent?.data}"
        }
    }

    @After
    fun clear() = IntentDispatcher.listeners.clear()

    @Test
    fun theGamesIntentReachesEachListenerAndOneAddedMeanwhileFromTheNextOn() {
        val late = listener("late")
        IntentDispatcher.listeners += listener("first")
        IntentDispatcher.listeners += object : IntentListener {
            override fun onIntent(intent: Intent?) {
                IntentDispatcher.listeners += late
            }
        }

        IntentDispatcher.onIntent(Intent(Intent.ACTION_VIEW, Uri.parse("game://level/3")))
        IntentDispatcher.onIntent(null)

        // The adder runs on both intents, but a listener it adds is not called during that same
        // dispatch, so late misses the first intent and late null appears only once.
        assertEquals(listOf("first game://level/3", "first null", "late null"), received)
    }
}
