/*
 * Immutable holder of the five cache size event settings with value equality, so two instances
 * built from the same numbers compare equal and hash alike.
 */
package app.cache.config

class CacheSizeEventConfigImpl(
    override val thresholdMb: Long,
    override val snapshotDepth: Int,
    override val interval: Int,
    override val minSnapshotFileSizeBytes: Long,
    override val isEnabled: Boolean,
) : CacheSizeEventConfig {

    /**
     * Equal only to another CacheSizeEventConfigImpl whose five properties all match; a different
     * implementation of the interface with identical values is never equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CacheSizeEventConfigImpl) return false

        if (isEnabled != other.isEnabled) return false
        if (thresholdMb != other.thresholdMb) return false
        if (snapshotDepth != other.snapshotDepth) return false
        if (minSnapshotFileSizeBytes != other.minSnapshotFileSizeBytes) return false
        if (interval != other.interval) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same five fields that equals compares, multiplying by 31 at each step, so
        // equal instances always produce the same hash.
        var result = isEnabled.hashCode()
        result = 31 * result + thresholdMb.hashCode()
        result = 31 * result + snapshotDepth.hashCode()
        result = 31 * result + minSnapshotFileSizeBytes.hashCode()
        result = 31 * result + interval.hashCode()
        return result
    }

    override fun toString(): String {
        return "CacheSizeEventConfigImpl(" +
                "isEnabled=$isEnabled, " +
                "thresholdMb=$thresholdMb, " +
                "snapshotDepth=$snapshotDepth, " +
                "minSnapshotFileSizeBytes=$minSnapshotFileSizeBytes, " +
                "interval=$interval" +
                ")"
    }
}
