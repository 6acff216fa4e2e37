package app.config

import callbacks.Callback1

/** The test that com.renlarix.sdk.mraid.a_2's other test modes hand each value to. */
interface FilterCallback : Callback1
