package bidding

/** The one scheduler the networks' dependencies give. */
object DefaultScheduler : Scheduler
