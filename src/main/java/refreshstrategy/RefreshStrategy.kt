package refreshstrategy

/** A way of working that suits displays refreshing at least [minRefreshRate] times a second. */
interface RefreshStrategy {
    fun minRefreshRate(): Int
}
