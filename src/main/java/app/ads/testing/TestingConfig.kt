/*
 * Exposes one testing on/off flag that may also be null.
 */
package app.ads.testing

internal interface TestingConfig {

    val isEnabled: Boolean?

}
