package results

/** What a Java lambda of the program returns when it has nothing to return (Kotlin's Unit). */
object NoResult
