package campaign.selection

import model.Campaign

/**
 * Result of selecting a campaign for display
 */
sealed class CampaignResult<out T : Campaign> {

    /**
     * Campaign is selected
     */
    data class Success<T : Campaign>(val campaignInfo: T) : CampaignResult<T>()

    /**
     * Campaign was not selected
     *
     * [reason] a short description of the failure
     */
    class Failure(val reason: String) : CampaignResult<Nothing>()
}
