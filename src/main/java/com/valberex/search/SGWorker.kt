/*
 * Worker tagged "SUGGEST" whose d wraps each raw c as a SuggestResponse; SearchFragment uses it
 * for search-bar suggestions.
 */
package com.valberex.search

import com.valberex.WorkerId
import com.google.android.api3.Worker
import com.google.android.api3.c

class SGWorker : Worker<SuggestResponse>(WorkerId, "SUGGEST") {

    override fun d(res: c) = SuggestResponse(res)

}
