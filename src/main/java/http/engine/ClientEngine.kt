package http.engine

import kotlinx.coroutines.CoroutineDispatcher

/** An HTTP client engine: the dispatcher its calls run on. */
interface ClientEngine {
    val dispatcher: CoroutineDispatcher
}
