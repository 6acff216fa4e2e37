package errors

import callbacks.Callback1

/** The function that ConsumerDispatcher's kinds 2 on hand each value to; nothing creates one yet. */
interface ErrorHandler : Callback1
