package updates

import callbacks.Callback1

/** The function that EventConsumer's kinds 4 on hand each value to; nothing creates one yet. */
interface UpdateHandler : Callback1
