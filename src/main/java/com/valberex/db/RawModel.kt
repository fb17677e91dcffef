/*
 * Gson-mapped record whose equality rests on id alone: two instances with the same id are equal
 * whatever their other fields, and hashCode agrees; both methods are final, so subclasses keep
 * that pairing.
 */
package com.valberex.db

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

open class RawModel {
    @SerializedName("url")
    @Keep
    private var url: String? = null

    @SerializedName("id")
    @Keep
    private var id: String = ""

    @SerializedName("title")
    @Keep
    private var title: String = ""

    @SerializedName("subTitle")
    @Keep
    private var subTitle: String = ""

    @SerializedName("thumbUrl")
    @Keep
    private var thumbUrl: String = ""

    @SerializedName("des")
    @Keep
    private var des: String = ""

    final override fun equals(other: Any?): Boolean {
        // A non-RawModel falls back to reference equality, so it never counts as equal.
        return if (other is RawModel) id == other.id else super.equals(other)
    }

    final override fun hashCode(): Int {
        return id.hashCode()
    }
}
