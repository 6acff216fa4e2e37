/*
 * Tests an Int argument: kind 0 means "equals 5", and any other kind means "is not -1".
 */
package app.rewarded

class IntPredicate(val kind: Int) : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean {
        val typedValue = value as Int

        return when (kind) {
            0 -> typedValue == 5
            else -> typedValue != -1
        }
    }
}
