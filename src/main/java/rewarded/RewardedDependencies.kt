/*
 * Reads the config store, storage and session tracker from params once, at construction.
 */
package rewarded

/**
 * Rewarded dependencies.
 */
class RewardedDependencies(params: RewardedParams) {
    val configStore = params.configStore
    val storage = params.storage
    val sessionTracker = params.sessionTracker
}
