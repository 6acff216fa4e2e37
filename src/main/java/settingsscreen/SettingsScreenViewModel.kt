package settingsscreen

import android.content.Context
import app.device2.AdDeviceInfo
import consentdata.DataSourceFactory
import memory.MemoryDataSource
import navigation.ConsentFlowType
import partnersettings.PartnerSettingsSourceFactory
import settingsnavigation.SettingsNavigationHandler

/** The privacy settings screen's view model as ActionDispatchCallback's kind 6 builds it (see consent.ui.ConsentFragmentFactory). */
class SettingsScreenViewModel(
    val context: Context,
    val resourceProvider: Any?,
    val consentManager: Any?,
    val dataSources: DataSourceFactory,
    val navigation: SettingsNavigationHandler,
    val partnerSources: PartnerSettingsSourceFactory,
    val settings: Any?,
    val preferenceStore: Any?,
    val memory: MemoryDataSource,
    val deviceInfo: AdDeviceInfo,
    val flowType: ConsentFlowType
)
