/*
 * Contract for a banner layout: pixel height, dp conversion, pause, resume, hide and loading.
 */
package banner

import androidx.annotation.Px

internal interface BannerLayout {
    @get:Px val bannerHeight: Int
    @Px fun dpToPx(@Px margin: Int): Int

    fun pause()
    fun resume()
    fun hide()
    fun loadBanner(placement: String, position: BannerPosition, @Px bannerHeight: Int)
}
