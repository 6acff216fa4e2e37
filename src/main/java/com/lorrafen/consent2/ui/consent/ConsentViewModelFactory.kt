package com.lorrafen.consent2.ui.consent

import consent.mode.ConsentModeConfig
import consent.wiring2.ConsentActivityAction

/** The factory of [activity]'s view model, for the mode its intent carries (ConsentActivityAction kind 1). */
@Suppress("FunctionName")
internal fun ConsentViewModelFactory(activity: ConsentActivity) = ConsentActivityAction(activity, 1).invoke() as ConsentModeConfig
