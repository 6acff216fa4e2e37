package com.ironsource.adapters.custom.levelplayinmobi

import android.os.Handler
import android.os.Looper

/** Runs the adapter's calls into InMobi's SDK on the main thread. */
internal object LevelPlay {

    fun postOnUIThread(task: () -> Unit) {
        Handler(Looper.getMainLooper()).post(task)
    }
}
