package ads.analytics.stability

import callbacks.Callback1

/** The function that EventConsumer's kinds 0, 2 and 3 hand each value to; nothing creates one yet. */
interface EventHandler : Callback1
