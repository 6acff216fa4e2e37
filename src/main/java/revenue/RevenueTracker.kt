package revenue

import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock

/**
 * The ads' revenue so far (USD): androidx.room.j's last kind adds each impression's price, per
 * mille, to [totalRevenue] under [lock], logging both when [isLogEnabled]. Nothing creates it.
 */
class RevenueTracker(val isLogEnabled: Boolean) {

    val lock = ReentrantLock()

    val totalRevenue = AtomicReference<Double>(0.0)
}
