/*
 * Gives IronSource demand-only interstitial listeners an empty default for every callback. A
 * subclass then overrides only the events it handles and keeps its own instance id in instanceId.
 */
package ads.ironsource.listeners

import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener
import com.ironsource.mediationsdk.logger.IronSourceError

internal abstract class IronSourceInterstitialListener(protected val instanceId: String) : ISDemandOnlyInterstitialListener {

    /**
     * Inside these methods the instanceId parameter shadows the property, so a subclass needs
     * this.instanceId to read its own.
     */
    override fun onInterstitialAdReady(instanceId: String) {}
    override fun onInterstitialAdLoadFailed(instanceId: String, error: IronSourceError) {}
    override fun onInterstitialAdOpened(instanceId: String) {}
    override fun onInterstitialAdShowFailed(instanceId: String, error: IronSourceError) {}
    override fun onInterstitialAdClicked(instanceId: String) {}
    override fun onInterstitialAdClosed(instanceId: String) {}
}
