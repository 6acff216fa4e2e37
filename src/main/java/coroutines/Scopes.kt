package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.plus as plusContext

/** kotlinx.coroutines' CoroutineScope.plus under the name the program's Java code calls. */
object Scopes {

    @JvmStatic
    fun plus(scope: CoroutineScope, context: CoroutineContext): CoroutineScope = scope.plusContext(context)
}
