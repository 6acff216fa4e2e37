package amazonconfig

import adconfig.BiddingConfig

/** Amazon's post-bid config of one placement: on or off, and its one slot ([bucket]) for any price. */
data class AmazonConfig(val bucket: String, override val isEnabled: Boolean) : BiddingConfig {

    override val adUnitId: String
        get() = bucket
}
