package ceiling

/** The mediator's price ceiling: none is set, so it holds nothing yet. */
class PriceCeiling
