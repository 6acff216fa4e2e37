package gv

/** Kotlin's Function0 under its short name, for the Java merged lambdas that implement it. */
interface a_2 : () -> Any?
