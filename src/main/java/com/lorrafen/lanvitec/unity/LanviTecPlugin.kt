package com.lorrafen.lanvitec.unity

import promo.PromoComponent
import promo.PromoRegistry

/** The cross-promo module as the game calls it: which campaign to show at a placement, and that it was shown. */
object LanviTecPlugin {

    private val component: PromoComponent
        get() = checkNotNull(PromoRegistry.instance.get()) { "The cross-promo module is not started" }

    @JvmStatic
    fun SelectCampaign(placement: String): String? = component.select(placement)

    @JvmStatic
    fun CampaignShown(placement: String) = component.onShown(placement)
}
