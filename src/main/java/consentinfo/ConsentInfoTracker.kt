package consentinfo

import analytics.Analytics
import consent2.ConsentInfo

/** A consent screen's consent ([consentInfo]) and the analytics its events go to. */
class ConsentInfoTracker(val consentInfo: ConsentInfo, val analytics: Analytics)
