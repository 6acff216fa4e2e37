package coroutines

/** kotlinx.coroutines' CoroutineStart under the package name the program imports it from. */
typealias CoroutineStart = kotlinx.coroutines.CoroutineStart
