package filter

import model.Campaign

/** A condition that a campaign must meet to be chosen at a placement. */
fun interface CampaignFilter {

    fun matches(campaign: Campaign): Boolean
}
