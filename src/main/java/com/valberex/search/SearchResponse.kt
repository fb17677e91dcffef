/*
 * Wraps an API response and reads the items and span count from b when it is built; missing items
 * make the constructor throw.
 */
package com.valberex.search

import com.google.android.api3.c as ApiResponse
import com.google.android.gms.internal.consent_sdk.o1

class SearchResponse(res: ApiResponse) : ApiResponse(res) {

    val items = o1.k(b, "items")!!

    val spanCount = o1.j(b)
}
