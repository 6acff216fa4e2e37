/*
 * States of the consent screen; ShowConsent carries which consent screen state to show.
 */
package com.lorrafen.consent2.ui.consent

import consent2.ConsentScreenState

internal sealed interface ConsentState {
    object Hidden : ConsentState
    data class ShowConsent(val requestState: ConsentScreenState) : ConsentState
    object Loading : ConsentState
    object Idle : ConsentState
}
