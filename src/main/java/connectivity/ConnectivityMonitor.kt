package connectivity

import android.content.Context
import android.net.ConnectivityManager

import com.applovin.mediation.adapters.t_2

import network.NetworkStatus

import state.StateHolder

/**
 * The device's network status, kept current by the network callback that t_2's kind 2 registers
 * when [state] is first read. Nothing creates it.
 */
class ConnectivityMonitor(context: Context) {

    @JvmField
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    val state: StateHolder by lazy { t_2(this, 2).invoke() as StateHolder }

    /** The network changed: the status is read again. */
    fun onNetworkChanged() {
        state.current.value = NetworkStatus(ConnectivityInfo.isConnected(connectivityManager), ConnectivityInfo.getConnectionType(connectivityManager))
    }
}
