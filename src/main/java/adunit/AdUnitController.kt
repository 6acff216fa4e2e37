package adunit

import app.config.max.BaseMediatorConfig

/**
 * A mediator's ad unit under its [config], with its impressions in [settings] (ActionDispatchCallback's
 * kind 5 counts one). Nothing creates one.
 */
class AdUnitController(private var config: BaseMediatorConfig, val settings: AdUnitSettings) {

    fun getConfig(): BaseMediatorConfig = config

    fun onConfigChanged(config: BaseMediatorConfig) {
        this.config = config
    }
}
