package coroutinecore

/** Kotlin's CoroutineContext under the package name the program imports it from. */
typealias CoroutineContext = kotlin.coroutines.CoroutineContext
