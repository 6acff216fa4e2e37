package banner

import android.content.res.Resources

import com.lorrafen.ads.AdNetwork

/** A banner's size: the standard one, or one that fits its network's creative. */
enum class BannerSize {
    STANDARD,
    VARIABLE
}

/** A banner size in px. */
data class SizeInfo(val width: Int, val height: Int, val size: BannerSize)

/** A size asked of a banner: the size last found for it ([cachedSize]), and [resources] for the standard one. */
class BannerSizeRequest(val cachedSize: SizeInfo?, val resources: Resources)

/** Whether the banner must take the size last found for it: when that size was a variable one. */
internal class BannerSizeCheck(private val request: BannerSizeRequest, private val network: AdNetwork) : () -> Boolean {

    override fun invoke(): Boolean = request.cachedSize?.size == BannerSize.VARIABLE
}
