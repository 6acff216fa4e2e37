/*
 * Logs any uncaught failure from the banner container's coroutine scope, with its message, under
 * the key passed in.
 */
package banner

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class BannerExceptionHandler(
    key: CoroutineContext.Key<*>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        BannerLogs.ERRORS.e(exception) { "BannerContainer has a coroutine exception: ${exception.message}" }
    }
}
