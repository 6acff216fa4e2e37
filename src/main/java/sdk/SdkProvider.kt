package sdk

import adsapi.AdsService
import analyticsapi.AnalyticsService

/** The SDKs that the ads' services come from. */
interface SdkProvider {

    /** The SDKs' registry: the open-measurement vendors' analytics and Smaato's ads. */
    interface Registry {
        val openMeasurementVendorManager: AnalyticsService
        val smaato: AdsService
    }

    val registry: Registry
}
