package ib

/** A task's success callback (Kotlin's function of one value), under its short name. */
typealias SuccessCallback = (Any?) -> Unit
