/*
 * Holds install-referrer details and turns them into a JSONObject whose keys match the property
 * names. toJson throws JSONException if any put fails.
 */
package com.google.android.thecore

import org.json.JSONException
import org.json.JSONObject

data class HFReferrerData(
    val referrerUrl: String,
    val referrerClickTime: Long,
    val appInstallTime: Long,
    val googlePlayInstantParam: Boolean
) {
    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        val json = JSONObject()
        json.put("referrerUrl", referrerUrl)
        json.put("referrerClickTime", referrerClickTime)
        json.put("appInstallTime", appInstallTime)
        json.put("googlePlayInstantParam", googlePlayInstantParam)
        return json
    }
}
