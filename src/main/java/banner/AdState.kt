package banner

/** A banner's states, in the order they come. */
internal object AdState {
    const val IDLE = 0
    const val SHOWING = 1
    const val CLICKED = 2
    const val DESTROYED = 3
}

/** The same states as a load cycle reads them: a destroyed banner is closed. */
enum class BannerState {
    IDLE,
    SHOWING,
    CLICKED,
    CLOSED;

    companion object {
        fun of(state: Int): BannerState = values()[state]
    }
}
