package consentconfig

import android.os.Bundle

/** The page that the browser shows: its screen's arguments KEY_URL and KEY_TITLE, read when asked. */
class BrowserConfig(private val arguments: () -> Bundle?) {

    val url: String
        get() = arguments()?.getString("KEY_URL").orEmpty()

    val title: String
        get() = arguments()?.getString("KEY_TITLE").orEmpty()
}
