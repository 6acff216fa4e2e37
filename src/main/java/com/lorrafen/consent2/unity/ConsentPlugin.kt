package com.lorrafen.consent2.unity

import app.consent.ConsentSupplier

import com.lorrafen.consent2.ui.consent.ConsentActivity
import com.lorrafen.unity.ActivityProvider

import consent2.ConsentManager
import consent2.ConsentScreenState

import consentflow.ConsentMode

import java.util.concurrent.atomic.AtomicBoolean

object ConsentPlugin {

    /** Set when the consent module has failed (androidx.room.w_2). */
    @JvmField
    val hasFailed = AtomicBoolean(false)

    /**
     * Opens the consent flow over the game's activity in [mode] (a ConsentMode name); once the
     * consent engine's step is FINISH the game gets EConsent.
     */
    @JvmStatic
    fun ShowConsent(mode: String) {
        val activity = ActivityProvider.currentActivity() ?: return
        ConsentManager.getInstance().engine.stepSubject
            .filter { it == ConsentScreenState.FINISH }
            .firstElement()
            .subscribe { ConsentSupplier(1).invoke() }
        ConsentActivity.ConsentActivityStarter.start(activity, ConsentMode.valueOf(mode))
    }
}
