/*
 * A suggestion made of one string, which serves as the body the search view shows and is written
 * to a parcel as that single string.
 */
package com.valberex.search

import android.os.Parcel
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion as SuggestionModel

class SearchSuggestion(val value: String) : SuggestionModel {

    /**
     * A null string read back from the parcel becomes an empty string.
     */
    constructor(source: Parcel) : this(source.readString() ?: "")

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    override fun describeContents() = 0

    override fun getBody() = value

    companion object {
        @JvmField
        val CREATOR = SuggestionCreator
    }
}
