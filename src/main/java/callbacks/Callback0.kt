package callbacks

/** Kotlin's Function0 under the name that the program's Java suppliers take. */
interface Callback0 : () -> Any?
