package crashdata

/**
 * The memory at a crash, as the settings keep it (ConfigSupplier's kind 0 builds the Gson that
 * writes it).
 */
class CrashMemoryData(val availableBytes: Long, val totalBytes: Long)
