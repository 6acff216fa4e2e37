package rewarded

/**
 * Rewarded dependency holder.
 */
class RewardedDependencyHolder(val dependencies: RewardedDependencies)
