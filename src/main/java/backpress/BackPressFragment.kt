package backpress

import consent.base.BaseConsentFragment

/** A consent screen whose back button goes to its view model (TaskFunction's kind 4). */
typealias BackPressFragment = BaseConsentFragment<*>
