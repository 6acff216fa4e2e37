package ru

/** Kotlin's Unit under its short name: the value the Java merged lambdas return. */
object f0_2 {
    @JvmField
    val a: Unit = Unit
}
