package session

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Whether consent applies to the device, as the consent server last answered (none until then).
 */
class AppliesProvider {

    data class Applies(val enabled: Boolean)

    private val applies = MutableStateFlow<Applies?>(null)

    fun appliesFlow(): StateFlow<Applies?> = applies

    fun update(enabled: Boolean) {
        applies.value = Applies(enabled)
    }
}
