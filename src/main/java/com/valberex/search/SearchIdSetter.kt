/*
 * Tags a result item by writing the query id into its "id" property.
 */
package com.valberex.search

import androidx.room.t0

class SearchIdSetter(private val queryId: String) : (t0) -> Unit {

    override operator fun invoke(item: t0) {
        item.a.addProperty("id", queryId)
    }
}
