package initconfig

import android.content.Context

/** What the networks' SDKs are started with. */
class InitConfig(val context: Context)
