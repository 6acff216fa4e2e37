package mediator

import ot.a_2
import ot.j

/** A mediator's ads: its start ([initialization]), each ad it loads, whether it has started and is ready to load. */
interface AdMediator {

    fun initialization(): a_2

    fun loadedEvents(): j<Unit>

    fun isInitialized(): Boolean

    fun isReady(): Boolean
}
