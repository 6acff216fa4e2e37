package campaign

import filter.CampaignFilter

/** The campaign choice of one placement ([tag]): the conditions ([placements]) that a campaign must meet there. */
internal class CampaignConfig(val tag: String, val placements: Set<CampaignFilter>)
