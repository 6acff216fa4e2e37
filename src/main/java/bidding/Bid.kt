package bidding

/** What a post-bid loader is asked with, as its network needs it. */
interface Bid
