package logging

/**
 * The program-wide logger, for what belongs to no single module.
 */
object Logging {

    @JvmField
    val appLogger = AppLogger("App", "com.lorrafen")
}
