/*
 * Supplies the AppServices dependencies: the analytics and ads services are looked up in the SDK
 * provider's registry on every read, and schedulers come from the shared SchedulersHolder
 * instance.
 */
package app.ads.di

import adsapi.AdsService
import analyticsapi.AnalyticsService
import com.lorrafen.ads.AdsComponent
import core.Schedulers
import core.SchedulersHolder
import sdk.SdkProvider
import services.AppServices

class ServiceProvider(
    val component: AdsComponent,
    val sdkProvider: SdkProvider
) : AppServices {

    override val analyticsService: AnalyticsService
        get() = sdkProvider.registry.openMeasurementVendorManager
    override val adsService: AdsService
        get() = sdkProvider.registry.smaato
    override val schedulers: Schedulers
        get() = SchedulersHolder.instance
}
