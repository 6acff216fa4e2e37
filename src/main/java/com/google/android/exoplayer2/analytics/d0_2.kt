package com.google.android.exoplayer2.analytics

import initializer.ErrorCallback
import initializer.SuccessCallback

import net.pubnative.lite.sdk.HyBid

/**
 * The program's merged callback class that R8 placed in this package; [mode] 1 is HyBid's start
 * listener, which hands the result to the initializer's callbacks [a] (success) and [b] (error).
 */
class d0_2(private val mode: Int, private val a: Any?, private val b: Any?) : HyBid.InitialisationListener {

    override fun onInitialisationFinished(success: Boolean) {
        if (success) (a as SuccessCallback).onSuccess() else (b as ErrorCallback).onError("HyBid initialisation failed")
    }
}
