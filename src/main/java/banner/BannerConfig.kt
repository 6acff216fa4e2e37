package banner

/**
 * The click protection: when [enabled], an AdMob or ValneVia banner gets a clickable overlay over
 * [zone] per cent of its width, at its start, centre or end ([placement]).
 */
data class BannerConfig(val enabled: Boolean, val placement: Placement, val zone: Float)

enum class Placement {
    Start,
    Center,
    End
}
