package utils

import android.app.ActivityManager
import android.content.Context
import android.util.TypedValue

import androidx.annotation.AttrRes

/** The boolean that the theme gives [attr]; false where it gives none. */
fun Context.resolveBoolean(@AttrRes attr: Int): Boolean {
    val value = TypedValue()
    return theme.resolveAttribute(attr, value, true) && value.data != 0
}

fun Context.getActivityManager(): ActivityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
