package bidding

/** A bidding network's settings, as its adapter keeps them. */
interface BiddingSettings
