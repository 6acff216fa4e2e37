/*
 * Runs one deferred action chosen by kind against target, and each branch casts target to the type
 * it expects, so a kind paired with the wrong object fails with ClassCastException when it runs.
 * Most branches forward to a static method of an ad or player class. Kind 8 persists a collection
 * of strings, and any kind outside 0 to 8 falls through to M5.
 */
package app.ads.dispatch

import android.content.Context
import android.view.View

import com.amazon.aps.ads.activity.ApsInterstitialActivity
import com.amazon.device.ads.DtbOmSdkSessionManager
import com.applovin.impl.d8_2
import com.applovin.impl.sdk.j
import com.lorrafen.sudoku.match.R
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import com.inmobi.media.M5
import com.ironsource.adapters.custom.levelplayinmobi.LevelPlayInMobiCustomRewardedVideo
import com.ironsource.wi_2
import com.renlarix.sdk.vast.VastAdRenderer

import io.bidmachine.media3.ui.PlayerControlView

import prefs.PurposesViewModel

class ActionRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val activity = target as ApsInterstitialActivity
                // INVISIBLE rather than GONE keeps the indicator's layout space, and the indicator
                // is shown whenever activity.c() returns false.
                activity.findViewById<View>(R.id.mraid_close_indicator).visibility =
                    if (activity.c()) View.INVISIBLE else View.VISIBLE
            }
            1 -> DtbOmSdkSessionManager.f(target as Context)
            2 -> d8_2.h(target as j)
            3 -> SphericalGLSurfaceView.a(target as SphericalGLSurfaceView)
            4 -> wi_2.f(target as wi_2)
            5 -> VastAdRenderer.f(target as VastAdRenderer)
            6 -> LevelPlayInMobiCustomRewardedVideo.b(target as LevelPlayInMobiCustomRewardedVideo)
            7 -> PlayerControlView.a(target as PlayerControlView)
            8 -> {
                val store = target as PurposesViewModel
                // Locking on values keeps the collection from changing while it is joined and
                // committed, and commit writes synchronously on the calling thread.
                synchronized(store.values) {
                    val editor = store.preferences.edit()
                    val key = store.key
                    // stores all values as one string, each followed by the separator
                    val builder = StringBuilder()
                    for (s in store.values) {
                        builder.append(s)
                        builder.append(store.separator)
                    }
                    // With values a and b and separator ',', the stored string is 'a,b,'; an empty
                    // collection stores an empty string.
                    editor.putString(key, builder.toString()).commit()
                }
            }
            else -> M5.a(target as M5)
        }
    }
}
