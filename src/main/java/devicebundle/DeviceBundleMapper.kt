package devicebundle

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * What the device's state adds to each event: the kind of connection it has now.
 */
internal class DeviceBundleMapper(context: Context) {

    val connectionProvider = ConnectionProvider(context)

    class ConnectionProvider(private val context: Context) {

        /** "wifi", "cellular", "ethernet", "other", or "none" without a network. */
        val connectionType: String
            get() {
                val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                val capabilities = manager?.getNetworkCapabilities(manager.activeNetwork) ?: return "none"
                return when {
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
                    else -> "other"
                }
            }
    }
}
