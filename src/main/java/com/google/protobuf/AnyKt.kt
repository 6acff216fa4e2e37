/*
 * Kotlin DSL entry points for the protobuf Any message. Both wrap a builder in the Dsl, run the
 * block on it, then build a new message.
 */
package com.google.protobuf

@kotlin.jvm.JvmName("_initializeany")
@kotlin.jvm.JvmSynthetic
inline fun any(block: com.google.protobuf.AnyKt.Dsl.() -> kotlin.Unit): com.google.protobuf.Any =
  com.google.protobuf.AnyKt.Dsl._create(com.google.protobuf.Any.newBuilder()).apply { block() }._build()

/**
 * Starts from this message's toBuilder, so the receiver stays unchanged and only the fields the
 * block sets differ in the result.
 */
@kotlin.jvm.JvmSynthetic
inline fun com.google.protobuf.Any.copy(block: com.google.protobuf.AnyKt.Dsl.() -> kotlin.Unit): com.google.protobuf.Any =
  com.google.protobuf.AnyKt.Dsl._create(this.toBuilder()).apply { block() }._build()
