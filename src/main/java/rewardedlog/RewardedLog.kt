package rewardedlog

import logging.AppLogger

/** The rewarded ads' logger. */
object RewardedLog : AppLogger("Rewarded", "com.lorrafen.ads")
