package timing

/** A unit that times are counted in, in events: [millis] ms each. */
enum class TimeStep(val millis: Long) {
    STEP_1S(1000)
}
