/*
 * Carries a JSON object across a Parcel as text: writeToParcel stores the object's string form,
 * and CREATOR parses that string back.
 */
package androidx.room

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * A catalogue item: one JSON object, passed between screens as a Parcelable.
 */
class t0(@JvmField val a: JsonObject) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(a.toString())

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<t0> {
            // Parsing builds a new JsonObject, so the receiver gets an equal copy and never the
            // sender's instance.
            override fun createFromParcel(source: Parcel) = t0(JsonParser.parseString(source.readString()).asJsonObject)

            override fun newArray(size: Int) = arrayOfNulls<t0>(size)
        }
    }
}
