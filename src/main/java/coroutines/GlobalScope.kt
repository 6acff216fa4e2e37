package coroutines

/** kotlinx.coroutines' GlobalScope under the package name the program imports it from. */
typealias GlobalScope = kotlinx.coroutines.GlobalScope
