package connectivity

/** Before API 30: tells [monitor] of each change of the networks with internet access. */
class RequestNetworkCallback(monitor: ConnectivityMonitor) : DefaultNetworkCallback(monitor)
