package scope

import app.coroutines.AppScope

import kotlinx.coroutines.CoroutineScope

/**
 * Where the consent module's coroutines run: the application's scope, which logs their failures.
 */
object ConsentScope : CoroutineScope by AppScope.scope {

    val scope: CoroutineScope
        get() = this
}
