package devicebundle

import android.content.Context
import android.net.ConnectivityManager

import connectivity.ConnectivityInfo

/**
 * What the device's state adds to each event: the kind of connection it has now.
 */
internal class DeviceBundleMapper(context: Context) {

    val connectionProvider = ConnectionProvider(context)

    class ConnectionProvider(private val context: Context) {

        /** "wifi", "cellular", "ethernet", "other", or "none" without a network. */
        val connectionType: String
            get() = ConnectivityInfo.getConnectionType(context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
    }
}
