package attempt

/**
 * The ad network that served a load attempt, as the ads' analytics write it (app.di.ServiceProvider's
 * kind 0 builds the Gson that does).
 */
class AdProviderData(val provider: String)
