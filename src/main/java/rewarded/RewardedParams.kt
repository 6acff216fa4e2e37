package rewarded

import app.config2.ConfigProvider
import info.AdInfo
import session.SessionTracker

/** What a rewarded ad is made with: the config service, the ad's data, and the session tracker. */
class RewardedParams(val configStore: ConfigProvider, val storage: AdInfo, val sessionTracker: SessionTracker)
