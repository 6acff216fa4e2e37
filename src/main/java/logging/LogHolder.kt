package logging

/** The cross-promo module's logger. */
object LogHolder {

    @JvmField
    val logger = AppLogger("LanviTec", "com.lorrafen.lanvitec")
}
