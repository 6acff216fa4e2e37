package com.lorrafen.fcm

import android.content.Context
import singleton.SingletonHolder
import staging.Staging
import app.messaging.FcmTokenFetcher
import tokenstore.TokenStore
import io.reactivex.Completable

/**
 * High level api for FCM Module.
 */
internal class FcmManager(context: Context) {

    /**
     * Declared before init, so tokenStore is already set when the fetcher receives this.
     */
    val tokenStore: TokenStore = TokenStore(context = context)

    init {
        Staging.beforeStart.add(Completable.fromAction(FcmTokenFetcher(tokenHandler = this)))
    }

    /**
     * FcmTokenFetcher hands the fetched token here; it replaces the stored one.
     */
    fun setPushToken(token: String) {
        tokenStore.fcmToken.set(token)
    }

    /**
     * FcmMessagingService obtains the shared instance through instance(context).
     */
    companion object : SingletonHolder<FcmManager, Context>(::FcmManager)
}
