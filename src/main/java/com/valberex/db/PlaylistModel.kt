/*
 * Gson-mapped playlist whose private fields keep their declared defaults, such as an empty name
 * and an empty tracks array, when the JSON lacks those keys.
 */
package com.valberex.db

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

class PlaylistModel {
    @SerializedName("date")
    @Keep
    private var date: Long = 0

    @SerializedName("id")
    @Keep
    private var id: Long = 0

    @SerializedName("name")
    @Keep
    private var name: String = ""

    @SerializedName("tracks")
    @Keep
    private var tracks: Array<DatabaseLoader> = arrayOf()
}
