package consent.callbacks

/**
 * What the privacy settings show besides the page: the CCPA switch bar, on while the user asks not
 * to sell their data ([switchBarEnabled]), shown in California ([isDnsVisible]); a [Dialog] with it.
 */
open class State(val switchBarEnabled: Boolean, val isDnsVisible: Boolean) {

    /** An information that the user confirms (the page could not be loaded). */
    class Dialog(val title: String, val message: String, switchBarEnabled: Boolean, isDnsVisible: Boolean) :
        State(switchBarEnabled, isDnsVisible)
}

/** The privacy settings page: loading, loaded, or failed with an HTTP (or WebView) error code. */
sealed class PageState {

    object Loading : PageState()

    object Loaded : PageState()

    data class Error(val code: Int) : PageState()
}

/** Where the privacy settings go: away from the screen, or on to deleting the user's data. */
enum class PrivacyNavigation {
    LEAVE,
    DELETE_USER_DATA
}
