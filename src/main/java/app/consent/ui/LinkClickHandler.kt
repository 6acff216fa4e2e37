package app.consent.ui

/** Handles the tap on a link of a consent screen's text; [url] is the link's target. */
interface LinkClickHandler {

    fun onLinkClick(url: String)
}
