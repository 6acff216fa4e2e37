package loadstate

/**
 * An ad controller's load state, as the settings keep it (ConfigSupplier's kind 0 builds the Gson
 * that writes it).
 */
class AdControllerLoadState(val controller: String, val state: Int)
