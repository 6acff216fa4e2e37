package banner

import app.coroutines.AppScope

/** The application's coroutine scope, as the banner container names it. */
internal object CoroutineScopes {

    val appScope
        get() = AppScope.scope
}
