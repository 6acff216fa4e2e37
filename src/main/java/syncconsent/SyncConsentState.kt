package syncconsent

/**
 * A consent state as the consent sync reads it; ConsentFilter's kind 0 passes a pair once its
 * state is known. Only the value that it names: nothing produces one yet.
 */
enum class SyncConsentState {
    UNKNOWN
}
