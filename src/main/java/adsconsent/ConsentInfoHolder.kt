package adsconsent

import consent2.ConsentInfo

/** The consent that the ad networks are handed, as last given (TaskDispatcher's last kind). */
class ConsentInfoHolder {
    @Volatile
    var consentInfo: ConsentInfo? = null
}
