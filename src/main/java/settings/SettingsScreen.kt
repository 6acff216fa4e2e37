package settings

import androidx.lifecycle.ViewModelProvider

/** A settings screen whose view model factory [factoryProducer] gives (ViewModelFactorySupplier's last kind). Nothing creates one yet. */
class SettingsScreen(@JvmField val factoryProducer: (SettingsScreen) -> ViewModelProvider.Factory)
