package promo

import android.content.Context

import app.banner.DispatchingFunction
import app.config2.Services
import app.lanvitec.LanviTecStorage

import campaign.CampaignConfig
import campaign.selection.CampaignSelector

import config.dto.ConfigDto

import filter.CampaignFilter

import java.util.concurrent.ConcurrentHashMap

/**
 * The cross-promo module: the campaigns of the config's `ads.crossPromo`, chosen per placement by
 * weight among those that show there and are below their impression cap ([storage] counts the
 * impressions).
 */
class PromoComponent(context: Context) {

    internal val storage = LanviTecStorage(context)

    private val selectors = ConcurrentHashMap<String, CampaignSelector<ConfigDto.CampaignDto>>()

    private val campaigns: List<ConfigDto.CampaignDto>
        get() = (Services.get().getConfigState().value as ConfigDto?)?.ads?.crossPromo?.campaigns.orEmpty()

    @Suppress("UNCHECKED_CAST")
    private fun selector(placement: String) = selectors.getOrPut(placement) {
        val shownThere = CampaignFilter { (it as ConfigDto.CampaignDto).tags.orEmpty().contains(placement) }
        val belowCap = CampaignFilter { campaign ->
            val cap = (campaign as ConfigDto.CampaignDto).impressionCap
            cap == null || storage.getImpressionCount(campaign.id.orEmpty()) < cap
        }
        (DispatchingFunction(CampaignConfig(placement, setOf(shownThere, belowCap)), 5).invoke() as CampaignSelector<ConfigDto.CampaignDto>)
            .apply { setCampaigns(campaigns) }
    }

    /** The id of the campaign chosen for [placement] (the same until it is shown), or null. */
    fun select(placement: String): String? = selector(placement).selectCampaign()?.id

    /** The campaign chosen for [placement] was shown: one impression more, and the next choice is made anew. */
    fun onShown(placement: String) {
        val selector = selector(placement)
        selector.checkSelected()?.id?.let(storage::addImpression)
        selector.setCampaigns(campaigns)
    }

    companion object {

        fun start(context: Context) {
            PromoRegistry.instance.compareAndSet(null, PromoComponent(context))
        }
    }
}
