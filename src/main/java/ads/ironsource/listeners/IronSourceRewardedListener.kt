/*
 * Gives IronSource demand-only rewarded video listeners an empty default for every callback. A
 * subclass then overrides only the events it handles and keeps its own instance id in instanceId.
 */
package ads.ironsource.listeners

import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener
import com.ironsource.mediationsdk.logger.IronSourceError

internal abstract class IronSourceRewardedListener(protected val instanceId: String) : ISDemandOnlyRewardedVideoListener {

    /**
     * Inside these methods the instanceId parameter shadows the property, so a subclass needs
     * this.instanceId to read the one it was built with.
     */
    override fun onRewardedVideoAdLoadSuccess(instanceId: String) {}
    override fun onRewardedVideoAdLoadFailed(instanceId: String, error: IronSourceError) {}
    override fun onRewardedVideoAdOpened(instanceId: String) {}
    override fun onRewardedVideoAdClosed(instanceId: String) {}
    override fun onRewardedVideoAdRewarded(instanceId: String) {}
    override fun onRewardedVideoAdShowFailed(instanceId: String, error: IronSourceError) {}
    override fun onRewardedVideoAdClicked(instanceId: String) {}
}
