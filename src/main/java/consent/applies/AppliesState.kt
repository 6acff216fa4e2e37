package consent.applies

/** A state of the applies source (see AppliesProvider). */
sealed class AppliesState {
    class Error(val error: Throwable) : AppliesState()
}
