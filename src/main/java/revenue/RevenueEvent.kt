package revenue

/** An ad revenue event, of one of the kinds that the analytics services take. */
interface RevenueEvent {

    val type: Type

    enum class Type {
        DAILY_REVENUE,
        REAL_TIME_REVENUE
    }
}
