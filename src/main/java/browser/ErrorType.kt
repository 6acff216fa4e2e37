package browser

/** Why the browser shows its error overlay: the page could not be loaded, or no app opens a link. */
enum class ErrorType {
    CONNECTION_ERROR,
    NO_EXTERNAL_APP_FOUND
}
