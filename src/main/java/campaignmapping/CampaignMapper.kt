package campaignmapping

import config.dto.ConfigDto.CampaignDto

/** Maps the config's campaigns to campaigns through [campaignHandler] (DispatchFunction's kind 7 drops one that fails). */
class CampaignMapper(val campaignHandler: CampaignHandler) {

    /** Creates the campaign of a config entry. */
    fun interface CampaignHandler {
        fun create(campaign: CampaignDto): Any?
    }
}
