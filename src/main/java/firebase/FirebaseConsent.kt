package firebase

/** Whether the user has selected Firebase's analytics on the ad preferences since the app started. */
object FirebaseConsent {

    @JvmStatic
    var wasEnabled = false
}
