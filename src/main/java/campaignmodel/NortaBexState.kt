package campaignmodel

/** A campaign's state (app.nortabex.NortaBexMapper builds it): its id and its resources per orientation. */
data class NortaBexState(
    val campaignId: String,
    val commonResources: CampaignResources?,
    val portraitResources: CampaignResources?,
    val landscapeResources: CampaignResources?,
)

/** A campaign's resources (name to path) for one orientation. */
data class CampaignResources(
    val campaignId: String,
    val orientation: ResourceOrientation,
    val resources: Map<String, String>,
)

/** Which orientation a resource set is for. */
sealed class ResourceOrientation {
    object Common : ResourceOrientation()
}

object PortraitOrientation : ResourceOrientation()

object LandscapeOrientation : ResourceOrientation()
