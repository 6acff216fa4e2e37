package mediation

import logging.AppLogger
import rewardedlog.RewardedLog

/** The mediator step's logger: the rewarded ads' one, whose load cycle it logs. */
object MediatorLoggerHolder {

    @JvmField
    val LOGGER: AppLogger = RewardedLog
}
