/*
 * Routes calls to one of several small handlers through one function object. callSite chooses the
 * handler, and receiver and p1 are cast to the types that handler expects, so a mismatched pair
 * throws ClassCastException. Handlers that only cause side effects return Unit. The others return
 * their result: a Boolean from the FilterItem comparison, and the created campaign or null from
 * the CampaignMapper case.
 */
package ads.analytics.stability

import adevents.AdEvent
import analytics.ets.EventBatchController
import app.consent.flow.ConsentFlowController
import app.device2.DeviceInfo
import config.dto.ConfigDto.CampaignDto
import campaignlog.CampaignLoggerHolder
import campaignmapping.CampaignMapper
import com.lorrafen.ads.fragmentation.FacebookFragment
import com.renlarix.sdk.mraid.MraidAdRenderer
import consent2.ConsentInfo
import synclog.SyncLoggerHolder
import filtering.FilterItem
import java.util.logging.Level
import tokens.TokenListener

class DispatchFunction(
        private val receiver: Any?,
        private val callSite: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (callSite) {
            0 -> return with(receiver as AnrTracker) {
                val event = p1 as AdEvent
                val adInfo = event.adInfo

                // An event without adInfo is reported only by its type, through onMissingAdInfo,
                // and is not passed on as a full event.
                if (adInfo == null) {
                    adEventHandler.onMissingAdInfo(event.type)
                } else {
                    adEventHandler.onAdEvent(event)
                }

                Unit
            }
            1 -> return with(receiver as com.renlarix.sdk.mraid.MraidAdRenderer) {
                p1 as Boolean
                MraidAdRenderer.l(this, p1)
            }
            // Returns true when the argument equals the receiver item, using FilterItem's equals.
            2 -> return with(receiver as FilterItem) {
                p1 as FilterItem
                p1 == this
            }
            3 -> return with(receiver as TokenListener) {
                val token = p1 as String
                onToken(token)
                Unit
            }
            4 -> return with(receiver as DeviceInfo) {
                val installReferrer = p1 as String
                receiver.installReferrer = installReferrer
                Unit
            }
            5 -> return with(receiver as EventBatchController) {
                val triggerId = p1 as Int?
                val level = Level.INFO
                // The message is built and logged only when the logger is enabled. The trigger id
                // is cast but not passed anywhere.
                if (logger.isEnabled) {
                    logger.delegate.log(level, "[BATCH] Background trigger")
                }
                Unit
            }
            // Logs at CONFIG level, then tells consentInfo that privacy was accepted. The argument
            // must be Unit.
            6 -> return with(receiver as ConsentFlowController) {
                val unit = p1 as Unit
                val logger = SyncLoggerHolder.logger
                val level = Level.CONFIG
                if (logger.isEnabled) {
                    logger.delegate.log(level, "[ConsentMigrate] privacy accepted detected")
                }
                consentInfo.onPrivacyAccepted()
                Unit
            }
            7 -> return with(receiver as CampaignMapper) {
                val campaign = p1 as CampaignDto
                // runCatching turns a failing create into a logged warning with the campaign id
                // and reason, and getOrNull makes invoke return null in that case.
                runCatching { campaignHandler.create(campaign) }.onFailure {
                    val logger = CampaignLoggerHolder.logger
                    val level = Level.WARNING
                    if (logger.isEnabled) {
                        logger.delegate.log(level, "Campaign can't be created: \n\tid: ${campaign.id}\n\treason: ${it.message}")
                    }
                }.getOrNull()
            }
            else -> return with(receiver as com.lorrafen.ads.fragmentation.FacebookFragment) {
                val consentInfo = p1 as ConsentInfo
                FacebookFragment.handleConsent(this, consentInfo)
            }
        }
    }
}
