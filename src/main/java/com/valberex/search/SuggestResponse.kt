package com.valberex.search

import com.google.android.api3.c
import com.google.android.gms.internal.consent_sdk.o1
import com.google.gson.JsonArray

class SuggestResponse(res: c) : c(res) {

    /**
     * Throws if "items" is missing or not a JsonArray, or if an element cannot be read as a string.
     */
    val items =
        (o1.n(b).asMap()["items"] as JsonArray).let { source ->
            ArrayList<SearchSuggestion>().run {
                source.forEach {
                    this.add(SearchSuggestion(it.asString))
                }
                this
            }
        }

}
