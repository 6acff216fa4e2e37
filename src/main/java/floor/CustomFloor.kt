package floor

import com.lorrafen.ads.BidPrice

/** A price floor that the game sets for the mediator's load; none unless set. */
data class CustomFloor(val price: BidPrice?)
