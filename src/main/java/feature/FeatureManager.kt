package feature

import featureconfig.FeatureConfig

/** A feature with its config and the delegate that runs it while it is on. */
class FeatureManager(@JvmField var config: FeatureConfig, @JvmField var delegate: Any? = null)
