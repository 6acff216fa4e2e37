package battery

/** The battery at [timestamp] (ms): its level in percent, health (BatteryManager's code) and temperature in °C. */
data class BatterySnapshot(val level: Int, val health: Int, val temperature: Float, val timestamp: Long)
