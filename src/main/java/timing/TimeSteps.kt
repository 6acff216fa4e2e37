package timing

/** Times as events give them: the whole steps they last. */
object TimeSteps {

    fun toSteps(durationMs: Long, step: TimeStep): String = (durationMs / step.millis).toString()

    fun between(fromMs: Long, toMs: Long, step: TimeStep): String = toSteps(toMs - fromMs, step)
}
