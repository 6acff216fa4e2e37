/*
 * Reports whether the device is connected, once or as a flow: the current state first, then a
 * value at each change of the default network, with repeats dropped.
 */
package analytics.ets.sending

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/** Whether the device has a network connection. */
class Connection(context: Context) {

    private val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @Suppress("DEPRECATION")
    fun isConnected(): Boolean = manager.activeNetworkInfo?.isConnected == true

    /** Whether the device is connected now, then each change. */
    fun connectedFlow(): Flow<Boolean> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(true)
            }

            override fun onLost(network: Network) {
                // Another network may still be connected, so the state is checked again rather
                // than sent as false.
                trySend(isConnected())
            }
        }
        trySend(isConnected())
        manager.registerDefaultNetworkCallback(callback)
        // When the collection ends, the callback is unregistered.
        awaitClose { manager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()
}
