package model

/** A cross-promo campaign as the campaign choice weighs it: its [weight] (none or not above 0: never chosen). */
interface Campaign {

    val weight: Int?
}
