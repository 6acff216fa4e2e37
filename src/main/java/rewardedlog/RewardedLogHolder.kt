package rewardedlog

import logging.AppLogger

/** The rewarded ads' logger, under the holder name some callers read. */
object RewardedLogHolder {
    val logger: AppLogger
        get() = RewardedLog
}
