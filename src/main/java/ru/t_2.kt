package ru

/** Kotlin's Triple under its short name; its callers name the first two types only. */
typealias t_2<A, B> = Triple<A, B, *>
