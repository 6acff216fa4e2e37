package app.device

/** Whether the user limits ad tracking, as the advertising id's info last told (ActionLambda's kind 4). Nothing creates it yet. */
class AdTrackingInfo {
    @Volatile
    var limitAdTrackingEnabled = false
}
