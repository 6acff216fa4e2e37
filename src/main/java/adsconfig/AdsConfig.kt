/*
 * Builds the ads module's whole settings tree from the remote config's DTO in one pass: Mapper.map
 * reads each section, swaps any missing one for an empty DTO, and hands its pieces to the private
 * helpers, which turn ad units, floors, auctions and network names into the settings types. Absent
 * flags come out false, absent ids, lists and maps empty, and absent counts zero. The built
 * AdsConfig then answers per-placement auction lookups and whether the module runs, which follows
 * the mediator's flag alone.
 */
package adsconfig

import ads.applovin.config.ApplovinBiddingConfig
import ads.hybid.config.HyBidConfig

import app.ads.testing.TestingConfig
import app.bidmachine.BidMachineConfig
import app.ads.testing.TestingConfigImpl
import app.config.max.ApplovinConfigImpl
import app.config.max.MaxBannerMediatorConfigImpl
import app.config.max.MaxBiddingConfigImpl
import app.config.max.MaxConfig
import app.config.max.MaxConfigImpl
import app.config.max.MediationConfig
import app.config.max.MediatorConfigImpl
import app.config.pangle.PangleConfig
import app.config.pangle.PangleConfigImpl
import app.config2.ConfigMapper
import app.dalvavel.auction.AuctionSettings
import app.dalvavel.pound.PoundConfig

import auction.AuctionConfig

import banner.Placement

import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.AdNetworkSettings
import com.lorrafen.ads.AdPlacement
import com.lorrafen.ads.BidPrice

import config.BannerConfig
import config.dto.ConfigDto
import config.dto.ConfigDto.NetworkDto

import dalvavel.DalvaVelConfig

import inneractiveconfig.InneractiveConfig

import placement.MultiPlacementSettings

import settings.RequestSettings

import valnevia.ValneViaConfig
import valnevia.ValneViaConfigImpl

import java.util.TreeMap

/**
 * The ads module's settings, from the remote config's `ads` section: the mediator (AppLovin MAX),
 * the networks beside it and the networks' test mode.
 */
internal class AdsConfig(
    val max: MaxConfig,
    val applovin: MediationConfig,
    val valneVia: ValneViaConfig,
    val pangle: PangleConfig,
    val hybid: HyBidConfig,
    val testing: TestingConfig,
    val banner: BannerConfig,
    val bidMachine: BidMachineConfig,
    val auctions: Map<AdPlacement, AuctionSettings> = emptyMap()
) {

    /** The post-bid auction of [placement]. */
    fun auction(placement: AdPlacement): AuctionSettings = auctions[placement] ?: AuctionSettings()

    /** The module runs when the mediator does: no ad is served without it. */
    fun isEnabled(): Boolean = max.isEnabled

    /** Reads the `ads` section; whatever is missing is off or empty. */
    object Mapper : ConfigMapper<AdsConfig> {

        /**
         * A null config gives the same result as an empty one, so the caller gets a fully
         * switched-off config instead of an error; every helper below takes nulls the same way.
         */
        override fun map(config: ConfigDto?): AdsConfig {
            val ads = config?.ads ?: ConfigDto.AdsDto()
            val max = ads.max ?: ConfigDto.MaxDto()
            // MAX's banner unit feeds two places: the mediator's banner settings here and, through
            // bannerConfig, the banner's own MAX unit, so both read the same id, enabled flag and
            // extras.
            val banner = max.banner ?: ConfigDto.AdUnitDto()
            // Each network falls back to an empty DTO, so its enabled flag reads false and each of
            // its nested post-bid units turns off with it.
            val applovin = ads.applovin ?: NetworkDto()
            val valneVia = ads.valneVia ?: NetworkDto()
            val pangle = ads.pangle ?: NetworkDto()
            val hybid = ads.hybid ?: NetworkDto()
            // The auction map always holds all three placements, so auction() falls back to a
            // default AuctionSettings only for a placement outside these.
            return AdsConfig(
                MaxConfigImpl(
                    enabled = max.enabled ?: false,
                    bannerMediatorConfig = MaxBannerMediatorConfigImpl(
                        banner.enabled ?: false,
                        banner.adUnitId.orEmpty(),
                        banner.adUnitIdSwitchEnabled ?: false,
                        banner.adUnitIdSecond.orEmpty(),
                        banner.adUnitIdSwitchImpressionsCount ?: 0,
                        banner.adUnitIdSwitchBackTimeoutSeconds ?: 0L,
                        banner.extraParams.orEmpty()
                    ),
                    interMediatorConfig = mediator(max.interstitial),
                    rewardedMediatorConfig = mediator(max.rewarded),
                    sdkExtraParams = max.extraParams.orEmpty(),
                    bannerDisabledNetworks = networks(max.disabledNetworks?.banner),
                    interDisabledNetworks = networks(max.disabledNetworks?.interstitial),
                    rewardedDisabledNetworks = networks(max.disabledNetworks?.rewarded),
                    creativeDebuggerEnabled = max.creativeDebuggerEnabled ?: false,
                    interBiddingConfig = bidding(max.bidding?.interstitial),
                    rewardedBiddingConfig = bidding(max.bidding?.rewarded)
                ),
                ApplovinConfigImpl(applovin.enabled ?: false, dalvaVel(applovin.dalvaVel?.banner),
                    dalvaVel(applovin.dalvaVel?.interstitial), dalvaVel(applovin.dalvaVel?.rewarded)),
                ValneViaConfigImpl(valneVia.enabled ?: false, dalvaVel(valneVia.dalvaVel?.banner),
                    dalvaVel(valneVia.dalvaVel?.interstitial), dalvaVel(valneVia.dalvaVel?.rewarded)),
                PangleConfigImpl(pangle.enabled ?: false, pangle.appId.orEmpty(), dalvaVel(pangle.dalvaVel?.banner),
                    dalvaVel(pangle.dalvaVel?.interstitial), dalvaVel(pangle.dalvaVel?.rewarded)),
                HyBidConfig(hybid.enabled ?: false, hybid.appToken.orEmpty()),
                TestingConfigImpl(ads.testing?.enabled),
                bannerConfig(ads, banner),
                BidMachineConfig(ads.bidMachine?.enabled ?: false, dalvaVel(ads.bidMachine?.dalvaVel?.interstitial)),
                mapOf(
                    AdPlacement.BANNER to auction(ads.dalvaVel?.banner),
                    AdPlacement.INTERSTITIAL to auction(ads.dalvaVel?.interstitial),
                    AdPlacement.REWARDED to auction(ads.dalvaVel?.rewarded)
                )
            )
        }

        /**
         * Missing auction fields give a zero floor and a disabled pound with no deltas. Request
         * settings come from a default RequestSettings, so an absent timeout or cache field keeps
         * that default instead of turning zero. Each price delta, e.g. 0.1, becomes BidPrice(0.1).
         */
        private fun auction(dto: ConfigDto.AuctionDto?): AuctionSettings {
            val pound = dto?.pound ?: ConfigDto.PoundDto()
            val defaults = RequestSettings()
            return AuctionSettings(
                dto?.priceFloor ?: 0.0,
                PoundConfig(
                    pound.enabled ?: false, networks(pound.networks), pound.concurrencyMode ?: 0, pound.count ?: 0,
                    pound.priceDeltas.orEmpty().map(::BidPrice), pound.useAdapterPriceList ?: false, pound.defaultPriceDelta ?: 0.0
                ),
                RequestSettings(
                    dto?.timeoutMs ?: defaults.timeoutMillis, dto?.cacheEnabled ?: defaults.isCacheEnabled, dto?.cacheTtlMs ?: defaults.cacheTtlMillis
                )
            )
        }

        /** The banners: MAX's unit (the mediator is MAX, as MaxConfig.initConfig), then the post-bid units of AppLovin and Fyber. */
        private fun bannerConfig(ads: ConfigDto.AdsDto, unit: ConfigDto.AdUnitDto): BannerConfig {
            // Refresh seconds default to 30 and are turned into milliseconds, e.g. 45 gives 45000.
            // The click-protection placement is matched by name ignoring case, so "end" and "END"
            // both pick Placement.End, and an unknown or missing name also falls back to it.
            val dto = ads.banner ?: ConfigDto.BannerDto()
            val protection = dto.clickProtection ?: ConfigDto.ClickProtectionDto()
            // Fyber's banner unit is read from the inneractive section; postBid turns it on only
            // when that section and its banner unit both say enabled, so a missing section leaves
            // it off.
            val inneractive = ads.inneractive?.dalvaVel?.banner
            return BannerConfig(
                AdNetworkSettings.Defaults,
                ApplovinBiddingConfig(unit.adUnitId.orEmpty(), unit.enabled ?: false, unit.extraParams.orEmpty()),
                dto.showBlockedWhileLoading ?: false,
                (dto.refreshSeconds ?: 30) * 1000,
                banner.BannerConfig(
                    protection.enabled ?: false,
                    Placement.values().firstOrNull { it.name.equals(protection.placement, ignoreCase = true) } ?: Placement.End,
                    protection.zone ?: 0f
                ),
                postBid(ads.applovin, ads.applovin?.dalvaVel?.banner),
                InneractiveConfig(InneractiveConfig.DalvaVel(postBid(ads.inneractive, inneractive)))
            )
        }

        /** A network's post-bid banner unit: on while the network and its banner placement are. */
        private fun postBid(network: NetworkDto?, dto: ConfigDto.EnabledDto?) = ApplovinBiddingConfig(
            dto?.adUnitId.orEmpty(), network?.enabled == true && dto?.enabled == true, dto?.extraParams.orEmpty()
        )

        /**
         * Each full-screen mediator unit gets the MAX multi-placement settings; a missing unit is
         * off, with an empty id and no extras.
         */
        private fun mediator(dto: ConfigDto.AdUnitDto?) = MediatorConfigImpl(
            dto?.enabled ?: false, dto?.adUnitId.orEmpty(), dto?.extraParams.orEmpty(), MultiPlacementSettings.MAX
        )

        /**
         * Each floor number is wrapped as a BidPrice in the config's order; a missing waitBidding
         * reads false.
         */
        private fun bidding(dto: ConfigDto.BiddingDto?) = MaxBiddingConfigImpl(
            dto?.enabled ?: false, dto?.adUnitId.orEmpty(), dto?.floors.orEmpty().map(::BidPrice), dto?.waitBidding ?: false
        )

        /** The networks named; a name that no network has is left out. */
        private fun networks(names: List<String>?): Set<AdNetwork> = names.orEmpty().mapNotNull(AdNetwork::find).toSet()

        private fun dalvaVel(dto: ConfigDto.EnabledDto?) = DalvaVelConfig(
            dto?.enabled ?: false,
            dto?.adUnitIds.orEmpty().mapKeysTo(TreeMap()) { BidPrice(it.key.toDouble()) },
            dto?.dynamicEnabled ?: false,
            dto?.dynamicAdUnitId.orEmpty(),
            AuctionConfig(dto?.priority ?: 0)
        )
    }
}
