package functions

/** A function of no argument (Kotlin's Function0), as the program's Java lambdas implement it. */
interface NullaryFunction : () -> Any?
