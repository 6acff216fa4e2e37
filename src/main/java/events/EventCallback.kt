package events

import callbacks.Callback1

/** The function that ResultConsumer's kind 2 hands each value to; nothing creates one yet. */
interface EventCallback : Callback1
