/*
 * Lets Gson build maps as TreeMap, so keys come out sorted and must be Comparable.
 */
package app.factory

import com.google.gson.internal.ObjectConstructor
import java.util.TreeMap

internal class TreeMapFactory : ObjectConstructor<Any?> {

    override fun construct(): Any {
        return TreeMap<Any, Any>()
    }
}
