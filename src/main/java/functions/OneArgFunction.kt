package functions

/** A function of one argument (Kotlin's Function1), as the program's Java lambdas implement it. */
interface OneArgFunction : (Any?) -> Any?
