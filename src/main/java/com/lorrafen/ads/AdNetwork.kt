package com.lorrafen.ads

/**
 * An ad network, as the config and the events name it ([networkName]). The mediators' own
 * networks (MAX's AppLovin, LevelPlay's IronSource), the post-bid ("DalvaVel") networks and the
 * networks that MAX reaches through the program's own adapters ("Custom") are each one object.
 */
sealed class AdNetwork(val networkName: String) {

    object Applovin : AdNetwork("applovin")
    object ApplovinDalvaVel : AdNetwork("applovin_dalvavel")
    object AdMob : AdNetwork("admob")
    object AdMobMediation : AdNetwork("admob_mediation")
    object AdMobNative : AdNetwork("admob_native")
    object AdMobDalvaVel : AdNetwork("admob_dalvavel")
    object AdMobNativeDalvaVel : AdNetwork("admob_native_dalvavel")
    object Amazon : AdNetwork("amazon")
    object BidMachine : AdNetwork("bidmachine")
    object AmazonDalvaVel : AdNetwork("amazon_dalvavel")
    object Facebook : AdNetwork("facebook")
    object InMobi : AdNetwork("inmobi")
    object InMobiCustom : AdNetwork("inmobi_custom")
    object Inneractive : AdNetwork("inneractive")
    object InneractiveCustom : AdNetwork("inneractive_custom")
    object IronSource : AdNetwork("ironsource")
    object IronSourceCustom : AdNetwork("ironsource_custom")
    object Mintegral : AdNetwork("mintegral")
    object MintegralCustom : AdNetwork("mintegral_custom")
    object Moloco : AdNetwork("moloco")
    object Ogury : AdNetwork("ogury")
    object OguryCustom : AdNetwork("ogury_custom")
    object PubNative : AdNetwork("pubnative")
    object RenlaRix : AdNetwork("renlarix")
    object SmaatoCustom : AdNetwork("smaato_custom")
    object TikTok : AdNetwork("tiktok")
    object TikTokCustom : AdNetwork("tiktok_custom")
    object Unity : AdNetwork("unity")
    object ValneVia : AdNetwork("valnevia")
    object ValneViaDalvaVel : AdNetwork("valnevia_dalvavel")
    object Vungle : AdNetwork("vungle")
    object VungleCustom : AdNetwork("vungle_custom")

    override fun toString(): String = networkName

    companion object {

        /** The network that the config names [networkName], if there is one. */
        fun find(networkName: String): AdNetwork? = listOf(
            Applovin, ApplovinDalvaVel, AdMob, AdMobMediation, AdMobNative, AdMobDalvaVel, AdMobNativeDalvaVel,
            Amazon, AmazonDalvaVel, BidMachine, Facebook, InMobi, InMobiCustom, Inneractive, InneractiveCustom, IronSource,
            IronSourceCustom, Mintegral, MintegralCustom, Moloco, Ogury, OguryCustom, PubNative, RenlaRix,
            SmaatoCustom, TikTok, TikTokCustom, Unity, ValneVia, ValneViaDalvaVel, Vungle, VungleCustom
        ).firstOrNull { it.networkName == networkName }
    }
}
