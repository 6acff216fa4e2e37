package adactions

import callbacks.Callback1

/** The function that ConsumerDispatcher's kinds 0 and 1 hand each value to; nothing creates one yet. */
interface AdActionHandler : Callback1
