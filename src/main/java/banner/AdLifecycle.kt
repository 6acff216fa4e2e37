package banner

import app.action.Ad

import impression.ImpressionData

import io.reactivex.rxjava3.core.Observable

/** A loaded ad's life: its states (AdState), its impression, and its end ([destroy]). */
internal interface AdLifecycle : Ad {

    val stateFlow: Observable<Int>

    fun isLoading(): Boolean

    fun isAutoRefreshEnabled(): Boolean

    fun isPreloaded(): Boolean

    fun getImpressionData(): ImpressionData

    override fun destroy()
}
