/*
 * Turns each default-network event into one call to the monitor's onNetworkChanged, which reads
 * the status anew.
 */
package connectivity

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

/** Tells [monitor] of each change of the default network. */
open class DefaultNetworkCallback(private val monitor: ConnectivityMonitor) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) = monitor.onNetworkChanged()

    override fun onLost(network: Network) = monitor.onNetworkChanged()

    /**
     * This fires while the network stays up, so the monitor also re-reads the status on capability
     * changes.
     */
    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) = monitor.onNetworkChanged()
}
