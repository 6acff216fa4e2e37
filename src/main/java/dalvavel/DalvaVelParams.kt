package dalvavel

import adloading.LoadParams

import android.app.Activity

/** A post-bid request: the mediator's ad unit that it follows, and the activity that its ad shows on. */
class DalvaVelParams(val unitInfo: String, val activity: Activity) : LoadParams
