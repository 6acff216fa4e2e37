package network

/** Whether the device is online, and by what ("wifi", "cellular", "ethernet", "other", "none"). */
data class NetworkStatus(val isConnected: Boolean, val type: String)
