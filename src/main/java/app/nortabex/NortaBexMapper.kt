/*
 * Turns a campaign state DTO into the domain state, pairing each present resource map with the
 * campaign id and its orientation. Absent maps stay null.
 */
package app.nortabex

import campaignmodel.NortaBexState
import campaignmodel.CampaignResources
import campaignmodel.LandscapeOrientation
import campaignmodel.PortraitOrientation
import campaignmodel.ResourceOrientation

internal object NortaBexMapper {

    fun map(dto: NortaBexStateDto): NortaBexState {
        // A null campaign id throws IllegalArgumentException, so every mapped state carries an id.
        val campaignId = requireNotNull(dto.campaignId)

        return NortaBexState(
            campaignId = campaignId,
            commonResources = dto.commonResources?.let { CampaignResources(campaignId, ResourceOrientation.Common, it) },
            portraitResources = dto.portraitResources?.let { CampaignResources(campaignId, PortraitOrientation, it) },
            landscapeResources = dto.landscapeResources?.let { CampaignResources(campaignId, LandscapeOrientation, it) },
        )
    }

}
