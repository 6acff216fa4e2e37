package androidx.room.support

import callbacks.Callback1

/** The function that ResultConsumer's kind 1 hands each value to; nothing creates one. */
interface g : Callback1
