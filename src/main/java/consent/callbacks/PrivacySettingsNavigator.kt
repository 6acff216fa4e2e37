package consent.callbacks

import android.app.ActivityManager
import android.content.Context

import consent2.ConsentManager

import navigation.Navigator

import router.ConsentRouter

/**
 * The privacy settings screen's navigator: the consent flow's [router], with what the screen's view
 * model reads (the consent module, the app's context and its activity manager). The name is the
 * one that the screen's constructor gives it.
 */
class PrivacySettingsNavigator(
    val router: ConsentRouter,
    val consent: ConsentManager,
    val context: Context,
    val activityManager: ActivityManager
) : Navigator by router
