package state

import kotlinx.coroutines.flow.MutableStateFlow

object StateHolders {

    /** A holder whose state starts at [initial]. */
    @JvmStatic
    fun create(initial: Any?) = StateHolder(MutableStateFlow(initial))
}
