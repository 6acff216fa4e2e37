package ads.analytics.stability

/** The stability state that ConfigSupplier's kind 1 reads ([state]'s current value). Nothing creates one yet. */
class StabilityMonitor {

    @JvmField
    val state = State()

    class State {
        @Volatile
        @JvmField
        var value: StabilitySettings.StabilityState? = null
    }
}
