package context

import kotlin.coroutines.CoroutineContext

/** A coroutine context ([context]), as the program's Java code holds one. */
class ContextElement(@JvmField val context: CoroutineContext)
