/*
 * Starts the InMobi custom adapter for LevelPlay with an account id read from AdData, and records
 * each listener's answer in heard. An empty id fails at once with code 508. Inits with an id queue
 * their listeners until the main looper runs, then all succeed and the SDK holds the id. An init
 * after that answers at once.
 */
package com.ironsource.adapters.custom.levelplayinmobi

import com.inmobi.sdk.InMobiSdk
import com.ironsource.mediationsdk.adunit.adapter.listener.NetworkInitializationListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

import testing.idleMain

@RunWith(RobolectricTestRunner::class)
class LevelPlayInMobiCustomAdapterTest {

    /**
     * Each callback records the listener's name with success, or with failed, the code and the
     * message.
     */
    private val heard = mutableListOf<String>()

    private fun listener(name: String) = object : NetworkInitializationListener {
        override fun onInitSuccess() {
            heard += "$name success"
        }

        override fun onInitFailed(errorCode: Int, errorMessage: String) {
            heard += "$name failed $errorCode $errorMessage"
        }
    }

    /**
     * A new adapter for every call, so any state carried from one init to the next lives outside
     * the adapter instance.
     */
    private fun init(accountId: String, listener: NetworkInitializationListener) = LevelPlayInMobiCustomAdapter()
        .init(AdData(mapOf("account_id" to accountId)), RuntimeEnvironment.getApplication(), listener)

    @Test
    fun anEmptyAccountIdFailsAtOnce() {
        init("", listener("a"))
        assertEquals(listOf("a failed 508 Init failed: account_id is empty"), heard)
    }

    @Test
    fun initWithAnAccountIdStartsInMobiOnceAndNotifiesEveryQueuedListener() {
        init("4028cb8b2c3a0b45012c3a6fd9d60010", listener("a"))
        init("4028cb8b2c3a0b45012c3a6fd9d60010", listener("b"))
        // Nothing answers before the main looper runs, so both listeners are still queued.
        assertEquals(emptyList<String>(), heard)
        idleMain()
        // Sorted because the order in which the queued listeners are told is not checked.
        assertEquals(listOf("a success", "b success"), heard.sorted())
        assertEquals("4028cb8b2c3a0b45012c3a6fd9d60010", InMobiSdk.accountId)
        // Once started, a later init answers at once.
        init("4028cb8b2c3a0b45012c3a6fd9d60010", listener("c"))
        // The third listener hears success without idleMain, so it is called at once.
        assertEquals("c success", heard.last())
    }
}
