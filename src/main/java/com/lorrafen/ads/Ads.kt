package com.lorrafen.ads

import android.app.Activity

import com.lorrafen.unity.ActivityProvider

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow

/** How often [activityFlow] looks at the resumed activity, in ms. */
private const val ACTIVITY_CHECK_MS = 100L

/**
 * The resumed activity, each time another one is resumed; nothing while none is (the game is in
 * the background). Ads load and show on it.
 */
fun activityFlow(activityTracker: ActivityProvider): Flow<Activity> = flow {
    while (true) {
        activityTracker.getResumedActivity()?.let { emit(it) }
        delay(ACTIVITY_CHECK_MS)
    }
}.distinctUntilChanged { old, new -> old === new }

/** The placement's name as the ad events give it. */
fun adTypeName(placement: AdPlacement): String = placement.name.lowercase()

/** Whether [activity] is an ad's full-screen activity, an ad SDK's (the stand-ins' shared placeholder here), not the game's. */
fun isAdActivity(activity: Activity): Boolean = AD_ACTIVITY_PACKAGES.any { activity.javaClass.name.startsWith(it) }

private val AD_ACTIVITY_PACKAGES = listOf("com.applovin.", "io.bidmachine.", "com.google.android.gms.ads.", "com.bytedance.", "adscreen.")
