package config.dto

import com.google.gson.JsonObject

import distributor.AbAutoDistributorConfig

/**
 * The config as the server sends it, with the sections the program reads. The config Gson fills it:
 * a field of the wrong type is left null.
 */
data class ConfigDto(
    /** The game's own settings, handed to it unchanged. */
    val externalConfig: JsonObject? = null,
    val analytics: AnalyticsDto? = null,
    val rate: RateDto? = null,
    val stability: StabilityDto? = null,
    val cacheSize: CacheSizeDto? = null,
    val battery: BatteryDto? = null,
    val ads: AdsDto? = null,
    /** The ab-test distributor: AbAutoDistributorDeserializer reads it. */
    val abAutoDistributor: AbAutoDistributorConfig? = null
) {

    data class AnalyticsDto(val crashlytics: CrashlyticsDto? = null, val paramsOptimizer: ParamsOptimizerDto? = null, val ets: EtsDto? = null)

    data class CrashlyticsDto(val analyticsLogsEnabled: Int? = null)

    /** The event params that paramsoptimizer.EventParamsOptimizer packs into bits. */
    data class ParamsOptimizerDto(
        val keepOriginalParams: Boolean? = null,
        val encodedParams: List<EncodedParamDto>? = null
    )

    /** The event server module (app.config.EtsConfig): on or off, days kept, batch period in seconds, batch size. */
    data class EtsDto(val enabled: Boolean? = null, val days: Int? = null, val delay: Long? = null, val batchSize: Int? = null)

    data class EncodedParamDto(val key: String? = null, val bitCount: Int? = null, val valueCodes: Map<String, Int>? = null)

    /** The rate dialog: rateconfig.ConfigRequest reads it into a RateConfig. */
    data class RateDto(
        val enabled: Boolean? = null,
        val version: Int? = null,
        val title: String? = null,
        val message: String? = null,
        val positiveButton: String? = null,
        val negativeButton: String? = null,
        val maxViews: Int? = null,
        val minRequests: Int? = null,
        val sessionInterval: Int? = null
    )

    /** The stability module: config.StabilityConfig reads it. */
    data class StabilityDto(
        val anrEnabled: Boolean? = null,
        val anrLimitMs: Long? = null,
        val hangWatcherEnabled: Boolean? = null,
        val hangLimitMs: Long? = null,
        val stacktraceEnabled: Boolean? = null
    )

    /** The cache size event: app.cache.config.CacheSizeConfigMapper reads it. */
    data class CacheSizeDto(
        val enabled: Boolean? = null,
        val interval: Int? = null,
        val thresholdMb: Long? = null,
        val snapshotDepth: Int? = null,
        val minSnapshotFileSizeBytes: Long? = null
    )

    /** The battery consumption event: battery.BatteryTracker reads it. */
    data class BatteryDto(val enabled: Boolean? = null)

    /** The ads module: adsconfig.AdsConfig.Mapper reads it. */
    data class AdsDto(
        val max: MaxDto? = null,
        val applovin: NetworkDto? = null,
        val valneVia: NetworkDto? = null,
        val pangle: NetworkDto? = null,
        val hybid: NetworkDto? = null,
        val bidMachine: NetworkDto? = null,
        val testing: TestingDto? = null,
        val inneractive: NetworkDto? = null,
        val banner: BannerDto? = null,
        val dalvaVel: PlacementsDto<AuctionDto>? = null,
        val crossPromo: CrossPromoDto? = null
    )

    /** The AppLovin MAX mediator; disabledNetworks: the network names that a placement must not use. */
    data class MaxDto(
        val enabled: Boolean? = null,
        val banner: AdUnitDto? = null,
        val interstitial: AdUnitDto? = null,
        val rewarded: AdUnitDto? = null,
        val extraParams: Map<String, String>? = null,
        val disabledNetworks: PlacementsDto<List<String>>? = null,
        val creativeDebuggerEnabled: Boolean? = null,
        val bidding: PlacementsDto<BiddingDto>? = null
    )

    data class AdUnitDto(
        val enabled: Boolean? = null,
        val adUnitId: String? = null,
        val adUnitIdSwitchEnabled: Boolean? = null,
        val adUnitIdSecond: String? = null,
        val adUnitIdSwitchImpressionsCount: Int? = null,
        val adUnitIdSwitchBackTimeoutSeconds: Long? = null,
        val extraParams: Map<String, String>? = null
    )

    data class BiddingDto(
        val enabled: Boolean? = null,
        val adUnitId: String? = null,
        val floors: List<Double>? = null,
        val waitBidding: Boolean? = null
    )

    /** A network beside the mediator: on or off, its post-bid placements, its app id or token. */
    data class NetworkDto(
        val enabled: Boolean? = null,
        val appId: String? = null,
        val appToken: String? = null,
        val dalvaVel: PlacementsDto<EnabledDto>? = null
    )

    data class PlacementsDto<T>(val banner: T? = null, val interstitial: T? = null, val rewarded: T? = null)

    /**
     * A network's post-bid placement: on or off; for a banner, the network's ad unit and its extra params; its
     * ad units by price ("2.5": unit) or its dynamic unit for any price; its priority at equal prices.
     */
    data class EnabledDto(
        val enabled: Boolean? = null,
        val adUnitId: String? = null,
        val extraParams: Map<String, String>? = null,
        val adUnitIds: Map<String, String>? = null,
        val dynamicEnabled: Boolean? = null,
        val dynamicAdUnitId: String? = null,
        val priority: Int? = null
    )

    /**
     * A placement's post-bid auction: the price asked without the mediator's, its time limit, whether the
     * networks' loads are kept for the next auction (cacheTtlMs: how long a load may go without news), pounding.
     */
    data class AuctionDto(
        val priceFloor: Double? = null,
        val timeoutMs: Long? = null,
        val cacheEnabled: Boolean? = null,
        val cacheTtlMs: Long? = null,
        val pound: PoundDto? = null
    )

    /** Pounding: the networks asked at several prices, how many more, the deltas between them, concurrencyMode 1: at once. */
    data class PoundDto(
        val enabled: Boolean? = null,
        val networks: List<String>? = null,
        val concurrencyMode: Int? = null,
        val count: Int? = null,
        val priceDeltas: List<Double>? = null,
        val useAdapterPriceList: Boolean? = null,
        val defaultPriceDelta: Double? = null
    )

    /** The cross-promo campaigns of the game's own apps, each with its weight, impression cap and the tags it shows at. */
    data class CrossPromoDto(val campaigns: List<CampaignDto>? = null)

    data class CampaignDto(
        val id: String? = null,
        override val weight: Int? = null,
        val impressionCap: Int? = null,
        val tags: List<String>? = null
    ) : model.Campaign

    /** The banners: whether one waits for its whole load cycle to show, the refresh interval, the click protection. */
    data class BannerDto(
        val showBlockedWhileLoading: Boolean? = null,
        val refreshSeconds: Long? = null,
        val clickProtection: ClickProtectionDto? = null
    )

    /** placement: start, center or end; zone: the per cent of the banner's width it covers. */
    data class ClickProtectionDto(val enabled: Boolean? = null, val placement: String? = null, val zone: Float? = null)

    /** Test mode of the ad networks; absent, they are left as they are. */
    data class TestingDto(val enabled: Boolean? = null)
}
