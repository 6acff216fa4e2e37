/*
 * Holds a campaign id and three resource maps, all nullable and defaulting to null.
 */
package app.nortabex

internal data class NortaBexStateDto(
    val campaignId: String? = null,
    val commonResources: Map<String, String>? = null,
    val portraitResources: Map<String, String>? = null,
    val landscapeResources: Map<String, String>? = null,
)
