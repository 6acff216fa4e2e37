/*
 * Holds the testing flag in a data class, so equality compares the flag value.
 */
package app.ads.testing

internal data class TestingConfigImpl(
    override val isEnabled: Boolean?
) : TestingConfig
