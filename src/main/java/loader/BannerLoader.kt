package loader

import android.content.Context

import app.banner.BannerResult

import kotlinx.coroutines.withTimeoutOrNull

/**
 * Runs the mediator's banner loads: [context] for their views; a load that has not ended after
 * [timeoutMillis] gives up ("tmax"), so that a load cycle always goes on.
 */
internal class BannerLoader(val context: Context, private val timeoutMillis: Long = 15_000) {

    suspend fun load(block: suspend () -> BannerResult): BannerResult =
        withTimeoutOrNull(timeoutMillis) { block() } ?: BannerResult.BannerError("tmax", null)
}
