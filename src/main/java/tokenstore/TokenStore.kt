package tokenstore

import android.content.Context

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences

/**
 * The FCM module's stored values, kept in its own shared preferences.
 */
class TokenStore(context: Context) {

    private val preferences =
        RxSharedPreferences.create(context.getSharedPreferences("com.lorrafen.fcm", Context.MODE_PRIVATE))

    /** The push token last fetched or handed to FcmMessagingService; empty before the first. */
    val fcmToken: Preference<String> = preferences.getString("fcm_token")
}
