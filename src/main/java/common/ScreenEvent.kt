package common

/** What a consent screen's view model asks its fragment to show once. */
sealed class ScreenEvent {

    /** The dialog about the Firebase consent being declined. */
    object FbDeclineReason : ScreenEvent()
}
