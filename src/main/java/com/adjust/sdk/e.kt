package com.adjust.sdk

/** ConsumerDispatcher under the short name androidx.room.k_2 builds. */
typealias e = ConsumerDispatcher
