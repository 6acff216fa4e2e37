package com.lorrafen.ads

/** How an ad is bought: through the mediator, or in the post-bid ("DalvaVel") auction after it. */
enum class AdDeliveryType {
    MEDIATOR,
    DALVAVEL
}
