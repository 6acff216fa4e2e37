package functions

/** OneArgFunction (Kotlin's Function1) under the name that other Java lambdas of the program use. */
interface UnaryFunction : OneArgFunction
