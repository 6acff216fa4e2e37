package app.factory

import un.l_2
import java.util.TreeMap

internal class TreeMapFactory : l_2 {

    override fun construct(): Any {
        // Each call returns a new empty map; its keys must be mutually comparable, or inserting
        // them throws.
        return TreeMap<Any, Any>()
    }
}
