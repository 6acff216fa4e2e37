/*
 * Reads the active network's state from a ConnectivityManager; a null manager counts as no
 * connection and as type "none".
 */
package connectivity

import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** What the device's network is now. */
object ConnectivityInfo {

    @JvmStatic
    @Suppress("DEPRECATION")
    fun isConnected(manager: ConnectivityManager?): Boolean = manager?.activeNetworkInfo?.isConnected == true

    /** "wifi", "cellular", "ethernet", "other", or "none" without a network. */
    @JvmStatic
    fun getConnectionType(manager: ConnectivityManager?): String {
        // A null manager, no active network, or no capabilities for that network all end here with
        // "none".
        val capabilities = manager?.getNetworkCapabilities(manager.activeNetwork) ?: return "none"
        // Transports are checked in this order, so a network with both Wi-Fi and cellular
        // transport reports "wifi".
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
            else -> "other"
        }
    }
}
