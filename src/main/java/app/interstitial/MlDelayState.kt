package app.interstitial

/** A state of the ML interstitial delay, as its event sends it ([value] under `state`). Nothing in the program reports one yet. */
class MlDelayState(val value: String)
