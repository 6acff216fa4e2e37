package banner

import android.view.Gravity

/** Where a banner sits over the game: at the top or the bottom of its screen, centred. */
enum class BannerPosition(val gravity: Int) {
    TOP(Gravity.TOP or Gravity.CENTER_HORIZONTAL),
    BOTTOM(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
}
