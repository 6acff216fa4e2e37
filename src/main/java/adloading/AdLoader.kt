package adloading

import com.lorrafen.ads.AdPlacement

/** A post-bid network's loader of one placement's ads. */
interface AdLoader {

    val placement: AdPlacement
}
