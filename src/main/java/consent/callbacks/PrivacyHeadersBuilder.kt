package consent.callbacks

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import app.util.DeviceUtils as LanguageUtils
import region.RegionValue as Region

class PrivacyHeadersBuilder(
    private val deps: PrivacySettingsViewModel,
) : (String, AdvertisingIdClient.Info) -> Map<String, String> {

    override fun invoke(
        instanceId: String,
        adInfo: AdvertisingIdClient.Info
    ): Map<String, String> {
        val hdrs = mutableMapOfPresent(
            Pair("Accept-Language", LanguageUtils.getLanguage(deps.appInfo.context)),
            Pair("X-Easy-Installation-Id", instanceId),
            Pair("X-Easy-Advertising-Id", adInfo.id),
            Pair("X-Easy-EAID", deps.identity.getEaid()),
            Pair("X-Easy-EUID", deps.identity.euidProvider.getEuid()),
            Pair("X-Easy-Applies", deps.regionProvider.region.code.toString()),
            Pair("X-Easy-LAT", if (adInfo.isLimitAdTrackingEnabled) "1" else "0"),
            Pair(
                "X-Easy-Restart-Deeplink",
                "examplestudio://launch_" + deps.appInfo.context.packageName
            ),
            Pair("X-Easy-Module-Ver", "5.5.0"),
            Pair("X-Easy-Module-Type", "streamA"),
            Pair("X-Easy-OS-Ver", deps.deviceInfo.osVersion)
        )
        // The do-not-sell header is added only for the US_CA region, where it carries "1" if the
        // stored CCPA state says doNotSell and "0" otherwise.
        if (deps.regionProvider.region == Region.US_CA) {
            hdrs.put(
                "X-Easy-CCPA-DNSO",
                if (deps.consent.ccpaState.get().doNotSell) "1" else "0"
            )
        }
        return hdrs
    }
}
