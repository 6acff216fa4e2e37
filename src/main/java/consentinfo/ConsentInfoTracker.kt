package consentinfo

/** The consent info with the analytics that track it, as SwitchedFunctionCallback's last kind hands them on. */
class ConsentInfoTracker(val consentInfo: Any?, val analytics: Any?)
