/*
 * Rebuilds a SearchSuggestion from a parcel through its Parcel constructor and makes null-filled
 * arrays of the requested size; SearchSuggestion exposes it as CREATOR.
 */
package com.valberex.search

import android.os.Parcel
import android.os.Parcelable

object SuggestionCreator : Parcelable.Creator<SearchSuggestion> {

    override fun createFromParcel(source: Parcel)
        = SearchSuggestion(source)

    override fun newArray(size: Int)
        = arrayOfNulls<SearchSuggestion?>(size)

}
