package revenuelog

import logging.AppLogger

/** The ad revenue's logger: the same as [RevenueLog]'s. */
object ImpressionLogHolder {

    @JvmField
    val logger: AppLogger = RevenueLog.logger
}
