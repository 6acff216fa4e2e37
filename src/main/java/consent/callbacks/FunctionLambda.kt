/*
 * Three zero-argument callbacks. Kind 0 returns its target, a fragment, unchanged. Kind 1 builds a
 * coroutine context from a SupervisorJob, an exception handler element, the engine's dispatcher
 * and a name. Any other kind extracts a URL's query string.
 */
package consent.callbacks

import http.ParsedUrl
import http.engine.ClientEngine
import http.engine.ExceptionHandlerElement
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.SupervisorJob

class FunctionLambda(val target: Any, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> target as PrivacySettingsFragment
        1 -> SupervisorJob()
            .plus(ExceptionHandlerElement(CoroutineExceptionHandler.Key))
            .plus((target as ClientEngine).dispatcher)
            .plus(CoroutineName("ktor-android-context"))
        else -> {
            val url = target as ParsedUrl
            // indexOf returns -1 when there is no '?', so startIndex is 0 and the result is "".
            // For "a/b?x=1#f", the text between '?' and '#' gives "x=1"; without '#', everything
            // after '?' is returned.
            when (val startIndex = url.urlString.indexOf('?') + 1) {
                0 -> ""
                else -> {
                    val endIndex = url.urlString.indexOf('#', startIndex)
                    if (endIndex == -1) {
                        url.urlString.substring(startIndex)
                    } else {
                        url.urlString.substring(startIndex, endIndex)
                    }
                }
            }
        }
    }
}
