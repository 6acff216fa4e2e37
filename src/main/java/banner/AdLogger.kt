package banner

/** Where a banner reports its refresh settings. */
interface AdLogger {

    fun updateAutoRefreshEnabled(enabled: Boolean)

    fun setRefreshInterval(interval: Long)
}
