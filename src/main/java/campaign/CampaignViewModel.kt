package campaign

import androidx.lifecycle.ViewModel

import promo.PromoComponent

/**
 * The campaign chosen for [placement], ready to show (PresentAction kind 1 shows it). Showing it
 * counts its impression, and the placement's next campaign is chosen anew. No campaign screen in the
 * program builds one yet.
 */
class CampaignViewModel(val placement: String, private val promo: PromoComponent) : ViewModel() {

    val campaign: String? = promo.select(placement)

    fun showCampaign() = promo.onShown(placement)
}
