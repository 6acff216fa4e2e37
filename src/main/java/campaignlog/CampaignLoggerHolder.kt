package campaignlog

import logging.AppLogger

/** The logger of the cross-promo campaigns. */
object CampaignLoggerHolder {

    @JvmField
    val logger = AppLogger("Campaigns", "com.lorrafen.promo")
}
