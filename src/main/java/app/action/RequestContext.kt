/*
 * Groups the HTTP client, device info and Gson parser that server-event loading needs.
 */
package app.action

import app.device2.AdDeviceInfo
import com.google.gson.Gson
import okhttp3.OkHttpClient

class RequestContext(
    @JvmField val client: OkHttpClient,
    @JvmField val deviceInfo: AdDeviceInfo
) {

    @JvmField
    val gson: Gson = Gson()
}
