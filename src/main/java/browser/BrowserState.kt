package browser

/** What the browser shows: the page loading, the page, or the error overlay with its message. */
sealed class BrowserState {

    object Loading : BrowserState()

    object Loaded : BrowserState()

    data class Error(val errorType: ErrorType, val message: String) : BrowserState()

    /** An error that shows once a link handed to an outside app has gone there. */
    class PendingError(val errorType: ErrorType, private val message: String) : BrowserState() {
        fun resolveMessage(): String = message
    }
}
