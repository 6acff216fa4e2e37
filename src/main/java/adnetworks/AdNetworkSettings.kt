package adnetworks

/** A post-bid network's settings: as they are now ([current]), and whether its SDK has started. */
interface AdNetworkSettings {

    fun current(): AdNetworkSettings

    fun isInitialized(): Boolean
}
