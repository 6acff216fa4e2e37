package functions

/** A function of one argument (Kotlin's Function1), as the program's lambdas implement it. */
interface UnaryFunction : (Any?) -> Any?
