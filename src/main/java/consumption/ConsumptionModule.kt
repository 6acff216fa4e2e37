package consumption

import logging.AppLogger

/** The battery consumption log. */
object ConsumptionModule {

    @JvmField
    val LOGGER = AppLogger("Consumption", "com.lorrafen.battery")
}
