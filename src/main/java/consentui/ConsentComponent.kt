package consentui

import consent2.ConsentManager

/**
 * What the consent screens' view models are built from (ConsentFragmentFactory.component): the
 * consent module's navigation, engine and store.
 */
class ConsentComponent(private val consent: ConsentManager) {

    val module = ConsentFragmentFactory.Module(consent)

    val router
        get() = consent.router

    val navigator
        get() = consent.router

    /** The same, under the name the view models' factories read. */
    val dependencies: ConsentComponent
        get() = this

    val consentManager
        get() = consent.engine

    val preferenceStore
        get() = consent.store

    fun getConsentInfo() = consent.consentInfo()
}
