/*
 * Tag-dispatched deferred action like the other Action classes, here chosen by if checks in the
 * order 0, then anything but 1, then 1.
 */
package com.applovin.mediation.adapters

import androidx.lifecycle.viewModelScope
import campaign.CampaignViewModel
import campaignlogs.CampaignLoggerHolder
import kotlinx.coroutines.launch
import app.device2.DeviceInfo
import utils.DeviceUtils
import java.util.logging.Level

class PresentAction(
    target: Any,
    tag: Int
) : () -> Any? {

    val target: Any
    val tag: Int

    init {
        this.target = target
        this.tag = tag
    }

    /**
     * Tag 0 delegates to InMobi, tag 1 shows the campaign, and any other tag returns device info
     * from a DeviceInfo target.
     */
    override operator fun invoke(): Any? {
        if (tag == 0) {
            return InMobiMediationAdapterS.superOnDestroy(target as InMobiMediationAdapterS)
        }
        // Every tag other than 0 and 1 lands here, so a target that is not a DeviceInfo throws
        // ClassCastException.
        if (tag != 1) {
            return DeviceUtils.getDeviceInfo((target as DeviceInfo).context)
        }
        val viewModel = target as CampaignViewModel
        val appLogger = CampaignLoggerHolder.appLogger
        val level = Level.FINE
        if (appLogger.enabled) {
            appLogger.logger
                .log(level, "[Show] Ready to show. Show campaign: " + viewModel.campaign)
        }
        // showCampaign runs in the view model's scope, so it is cancelled if the view model is
        // cleared. invoke returns Unit without waiting for it.
        viewModel.viewModelScope.launch {
            viewModel.showCampaign()
        }
        return Unit
    }
}
