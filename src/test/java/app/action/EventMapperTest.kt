/*
 * Checks that EventMapper turns a ServerEvents list into analytics events with each entry's params
 * and target, skips entries that lack a name or a target, and returns an empty list when the list
 * is null.
 */
package app.action

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

import serverevents.ServerEvents
import serverevents.ServerEvents.ServerEvent

@RunWith(RobolectricTestRunner::class)
class EventMapperTest {

    /**
     * The mapper is built from a class, the method name map and a JVM descriptor for a function
     * from ServerEvents to List, and the test then calls it directly.
     */
    private val mapper = EventMapper(1, null, ServerEvents::class.java, "map", "map(Lserverevents/ServerEvents;)Ljava/util/List;", 0)

    @Test
    fun serverEventsBecomeEventsWithTheirParamsAndTargetAndIncompleteOnesAreSkipped() {
        val events = mapper(
            ServerEvents(
                listOf(
                    ServerEvent("level_up", mapOf("level" to 3.0, "mode" to "daily"), "firebase"),
                    ServerEvent("no_target", mapOf("a" to "b"), null),
                    ServerEvent(null, null, "adjust"),
                    ServerEvent("opened", null, "adjust")
                )
            )
        )
        assertEquals(listOf("level_up", "opened"), events.map { it.name })
        assertEquals(3.0, events[0].params.getDouble("level"), 0.0)
        assertEquals("daily", events[0].params.getString("mode"))
        assertEquals(setOf("firebase"), events[0].targets)
        // An entry with null params is kept and gets an empty Bundle.
        assertEquals(0, events[1].params.size())
        assertEquals(setOf("adjust"), events[1].targets)
        assertEquals(emptyList<Any>(), mapper(ServerEvents(null)))
    }
}
