package connection

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network

import connectivity.ConnectivityInfo

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

import okhttp3.OkHttpClient

/**
 * The device's network: whether it is up, its changes, and the consent module's HTTP client.
 */
class ConnectionManager(context: Context) {

    private val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    val client = OkHttpClient()

    /** The same client, under the names some callers read. */
    val okHttpClient: OkHttpClient
        get() = client

    fun client(): OkHttpClient = client

    fun isNetworkAvailable(): Boolean = ConnectivityInfo.isConnected(connectivity)

    /** True each time a network comes up, false each time the device loses it. */
    fun networkAvailableFlow(): Flow<Boolean> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(true)
            }

            override fun onLost(network: Network) {
                trySend(false)
            }
        }
        connectivity.registerDefaultNetworkCallback(callback)
        awaitClose { connectivity.unregisterNetworkCallback(callback) }
    }
}
