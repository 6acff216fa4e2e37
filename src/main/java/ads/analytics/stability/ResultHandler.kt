package ads.analytics.stability

import callbacks.Callback1

/** The function that ResultConsumer's kinds 0 and 3 on hand each value to; nothing creates one yet. */
interface ResultHandler : Callback1
