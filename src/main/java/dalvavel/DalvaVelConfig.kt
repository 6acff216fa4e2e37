package dalvavel

/** A network's post-bid ("DalvaVel") settings for one placement. */
data class DalvaVelConfig(val enabled: Boolean) {

    /** The same, under the name other callers read. */
    val isEnabled: Boolean
        get() = enabled
}
