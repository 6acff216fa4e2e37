package ads.crosspromo

import analytics.Analytics

/**
 * The cross-promo config's loader: a failed load goes to analytics (CallbackFunction's kind 1). The
 * cross-promo module is not in this build, so nothing creates it yet.
 */
class CrossPromoConfigLoader {

    val logger = Logger()

    class Logger {
        val analytics = Analytics
    }
}
