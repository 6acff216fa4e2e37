package bidding

/** Where an ad network's events come from, as the networks' dependencies hand it on. Nothing in the program provides one yet. */
interface EventSource
