package purpose

import androidx.lifecycle.ViewModel
import app.consent.adprefs.navigation.AdPrefsNavigator
import com.lorrafen.consent2.agreement.gdpr.vendorlist.PurposeData
import config.RemoteConfig
import resource.ResourceProvider

/** The view model of [PurposeFragment] (androidx.room.k_2's kind 7): the purpose it shows. */
class PurposeViewModel(
    val data: PurposeData,
    val remoteConfig: RemoteConfig,
    val navigator: AdPrefsNavigator,
    val resourceProvider: ResourceProvider
) : ViewModel()
