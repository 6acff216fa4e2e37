package com.lorrafen.ads

/** Whether a network is reached through the mediator's own adapter or through a custom one. */
enum class Mediator {
    Default,
    Custom
}
