package region

import java.io.IOException

import okhttp3.Response

import org.json.JSONObject

import prefs.RegionPrefs

import session.AppliesProvider

/**
 * Reads the consent server's region answer (androidx.room.m_2's last kind): the region, and with
 * it the server's vendor list and TCF versions and whether the consent applies, which it stores.
 */
class RegionResponseParser(private val prefs: RegionPrefs, private val applies: AppliesProvider) {

    fun parse(response: Response): RegionResponse {
        if (!response.isSuccessful) throw IOException("Region request failed: ${response.code}")
        val json = JSONObject(response.body!!.string())
        if (json.has("vendorListVersion")) {
            prefs.serverTcfVersion.set(json.optInt("tcfVersion"))
            prefs.serverVendorListVersion.set(json.getInt("vendorListVersion"))
        }
        if (json.has("applies")) {
            applies.update(json.getBoolean("applies"))
        }
        return RegionResponse(RegionValue.fromCode(json.getString("region")))
    }
}
