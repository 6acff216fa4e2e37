package bidding

/** The scheduler that the ad networks' dependencies hand on. */
interface Scheduler
