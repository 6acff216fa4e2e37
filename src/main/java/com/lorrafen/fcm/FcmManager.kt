package com.lorrafen.fcm

import android.content.Context
import singleton.SingletonHolder
import staging.Staging
import app.messaging.FcmTokenFetcher
import tokenstore.TokenStore
import wt.f

/**
 * High level api for FCM Module.
 */
internal class FcmManager(context: Context) {

    /**
     * Declared before init, so tokenStore is already set when the fetcher receives this.
     */
    val tokenStore: TokenStore = TokenStore(context = context)

    init {
        Staging.beforeStart.b(f(FcmTokenFetcher(fcmManager = this)))
    }

    /**
     * FcmMessagingService obtains the shared instance through instance(context).
     */
    companion object : SingletonHolder<FcmManager, Context>(::FcmManager)
}
