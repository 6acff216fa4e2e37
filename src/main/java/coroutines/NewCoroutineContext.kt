package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.newCoroutineContext as scopeContext

/** kotlinx.coroutines' newCoroutineContext (the scope's context plus [context]) under the package name the program imports it from. */
@OptIn(ExperimentalCoroutinesApi::class)
fun CoroutineScope.newCoroutineContext(context: CoroutineContext): CoroutineContext = scopeContext(context)
