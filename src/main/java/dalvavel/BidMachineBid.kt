package dalvavel

import android.content.Context

import bidding.Bid

/** A request to BidMachine: the context that its ad lives in, the price to beat and who asks. */
class BidMachineBid(val context: Context, val price: Double, val source: String) : Bid
