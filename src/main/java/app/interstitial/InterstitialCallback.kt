package app.interstitial

import callbacks.Callback1

/** The function that ErrorConsumer's kinds 0, 2 and 5 on hand each error to; nothing creates one yet. */
interface InterstitialCallback : Callback1
