/*
 * Worker tagged "SEARCH" whose d wraps each raw c as a SearchResponse; SearchFragment runs it for
 * searches and load-more pages.
 */
package com.valberex.search

import com.valberex.WorkerId
import com.google.android.api3.Worker
import com.google.android.api3.c

class SearchWorker : Worker<SearchResponse>(WorkerId, "SEARCH") {

    override fun d(res: c) = SearchResponse(res)

}
