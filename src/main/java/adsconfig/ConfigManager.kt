package adsconfig

import app.config2.ConfigService
import app.coroutines.AppScope

import config.dto.ConfigDto

import reactive.ValueSubject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The ads module's settings from the config module: [config] holds the ones in force (none until
 * the config module has a config), and takes each change.
 */
internal class ConfigManager(configService: ConfigService) {

    val config = ValueSubject<AdsConfig>()

    /** Where an ads config failure is reported (ReportingCallback's kind 1). */
    val eventLogger = com.lorrafen.config.utils.ConfigErrorReporter()

    init {
        (configService.getConfigState().value as ConfigDto?)?.let { config.onNext(AdsConfig.Mapper.map(it)) }
        configService.getConfigState().onEach { dto ->
            if (dto != null) config.onNext(AdsConfig.Mapper.map(dto as ConfigDto))
        }.launchIn(AppScope.scope)
    }
}
