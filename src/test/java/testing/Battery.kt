/*
 * Sends the battery state as a sticky broadcast, so any receiver registered for
 * ACTION_BATTERY_CHANGED later still gets the last one. With scale 100, the level is the
 * percentage, and the temperature extra is given in tenths of a degree.
 */
package testing

import android.content.Intent
import android.os.BatteryManager

import org.robolectric.RuntimeEnvironment

/** Android tells the battery's state (sticky ACTION_BATTERY_CHANGED): [level] %, 25.0 °C, good health, unplugged. */
fun setBatteryLevel(level: Int) {
    @Suppress("DEPRECATION")
    RuntimeEnvironment.getApplication().sendStickyBroadcast(
        Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, level)
            .putExtra(BatteryManager.EXTRA_SCALE, 100)
            .putExtra(BatteryManager.EXTRA_TEMPERATURE, 250)
            .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
            .putExtra(BatteryManager.EXTRA_PLUGGED, 0)
    )
}
