package com.lorrafen.ads.fragmentation

import android.content.Context

import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.Mediator

import consent2.ConsentInfo

import eprivacy.UsPrivacyValue

import io.reactivex.Completable
import io.reactivex.subjects.CompletableSubject

/**
 * One ad network's side of the consent: each network's fragment hands the consent ([ConsentInfo],
 * or the plain personalisation flag) and the test mode to its SDK, in its SDK's terms. A network
 * counts as initialised once the mediator that starts it has started ([initCompletable]).
 */
abstract class BaseAdNetworkFragment(val adNetwork: AdNetwork, val context: Context) {

    open val iabConsentConsumer: (ConsentInfo) -> Unit = {}

    open val boolConsentConsumer: (Boolean) -> Unit = {}

    open val enableTesting: (Boolean) -> Unit = {}

    private val initSubject = CompletableSubject.create()

    val initCompletable: Completable
        get() = initSubject

    fun isInitialized(): Boolean = initSubject.hasComplete()

    /** Where the network stands when consent is handed out: the higher, the sooner. */
    open fun determineConsentPriority(mediator: Mediator): Int = 0

    /**
     * Whether the network may show the user personalised ads: where the GDPR applies, once the user
     * accepted the ads consent; where the CCPA applies, unless the user rejected it or the US
     * privacy string says they opted out of the sale of their data (its third character "Y");
     * elsewhere always.
     */
    fun isPersonalized(consent: ConsentInfo): Boolean = when {
        consent.isGdprApplies -> consent.adsConsent == UsPrivacyValue.ACCEPTED
        consent.isCcpaApplies -> consent.adsConsent != UsPrivacyValue.REJECTED && consent.ccpaString.getOrNull(2) != 'Y'
        else -> true
    }

    /**
     * The networks' fragments: it hands each the consent as it changes, highest priority first,
     * and the test mode, and tells them when the mediator has started.
     */
    class Registry(context: Context, private val mediator: Mediator) {

        val fragments: List<BaseAdNetworkFragment> = listOf(
            FacebookFragment(context), AmazonFragment(context), VungleFragment(context), InMobiFragment(context),
            InneractiveFragment(context), IronSourceFragment(context), MintegralFragment(context),
            MolocoFragment(context), OguryFragment(context), PubnativeFragment(context),
            RenlaRixFragment(context), TikTokFragment(context), UnityFragment(context)
        ).sortedByDescending { it.determineConsentPriority(mediator) }

        fun onConsent(consent: ConsentInfo) = fragments.forEach {
            it.iabConsentConsumer(consent)
            it.boolConsentConsumer(it.isPersonalized(consent))
        }

        fun enableTesting(enabled: Boolean) = fragments.forEach { it.enableTesting(enabled) }

        fun onMediatorStarted() = fragments.forEach { it.initSubject.onComplete() }
    }
}
