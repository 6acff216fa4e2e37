/*
 * Merges BaseMediatorConfig and AdUnitConfig into one type for mediator configs.
 */
package app.config.max

interface MediatorConfig : BaseMediatorConfig, AdUnitConfig
