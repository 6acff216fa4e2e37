package battery

/** One interval's consumption: the battery at its [start] and [end], in a foreground begun at [foregroundStart]. */
class BatteryConsumption(
    val foregroundStart: Long,
    val duration: Long,
    val start: BatterySnapshot,
    val end: BatterySnapshot,
    val isCharging: Boolean
)
