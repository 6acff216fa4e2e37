package consentui

import consent2.ConsentManager

/**
 * What the consent screens' view models are built from (ConsentFragmentFactory.component): the
 * consent [module]'s navigation, engine and store.
 */
class ConsentComponent(val module: ConsentManager) {

    val router
        get() = module.router

    val navigator
        get() = module.router

    /** The same, under the name the view models' factories read. */
    val dependencies: ConsentComponent
        get() = this

    val consentManager
        get() = module.engine

    val preferenceStore
        get() = module.store

    fun getConsentInfo() = module.consentInfo()
}
