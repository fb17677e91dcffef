/*
 * Worker under "SS2_TAB" whose d builds a GenresResponse. Genres is the row shape Gson fills: each
 * field is named by @SerializedName and marked @Keep so that code shrinking keeps it for
 * reflection.
 */
package com.valberex.ss2

import androidx.annotation.Keep
import com.valberex.WorkerId
import com.google.android.api3.Worker
import com.google.android.api3.c
import com.google.gson.annotations.SerializedName

class GenresWorker : Worker<GenresResponse>(WorkerId, "SS2_TAB") {
    override fun d(c: c) = GenresResponse(c)
    data class Genres(
        @SerializedName("id") @Keep val id: String,
        @SerializedName("title") @Keep val title: String,
        @SerializedName("color") @Keep val color: Int,
        @SerializedName("radius") @Keep val radius: Float
    )
}
