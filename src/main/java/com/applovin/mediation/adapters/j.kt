package com.applovin.mediation.adapters

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/** The event-info config request of [appId] through [api] (SwitchedFunctionCallback's kind 3). */
class j(private val appId: String, private val api: (String) -> String) : SingleOnSubscribe<String> {
    override fun subscribe(emitter: SingleEmitter<String>) {
        emitter.onSuccess(api(appId))
    }
}
