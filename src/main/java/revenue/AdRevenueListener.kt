package revenue

/** Takes the ads' revenue events. */
fun interface AdRevenueListener {

    fun onRevenue(event: AdRevenueEvent)
}
