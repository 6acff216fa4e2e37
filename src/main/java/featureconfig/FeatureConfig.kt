package featureconfig

/** A feature's config: whether it is on. */
class FeatureConfig(@JvmField val isEnabled: Boolean)
