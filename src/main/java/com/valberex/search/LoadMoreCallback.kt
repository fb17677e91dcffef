/*
 * Handles the result of a request for the next page of search results. On success it appends the
 * returned items to the suggestion adapter, then marks the page complete if the response has a
 * "next" entry, or ends paging if not. On failure it reports a failed load. Methods a and b are
 * the success and failure paths.
 */
package com.valberex.search

import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.google.android.api3.f0 as ResultListener
import com.google.android.api3.m0 as DeferredResult
import com.google.android.gms.internal.consent_sdk.o1

class LoadMoreCallback(private val fragment: SearchFragment) : ResultListener {

    override fun a(sender: DeferredResult, response: Any?) {
        // succeeded
        response as SearchResponse
        // addData appends, so rows from earlier pages stay in the list.
        fragment.getSuggestionAdapter().addData(response.items.toMutableList())

        if (o1.n(response.b).has("next")) {
            fragment.getSuggestionAdapter().loadMoreModule.apply {
                // The status and footer row change only while load-more is on.
                if (isEnableLoadMore) {
                    loadMoreComplete()
                }
            }
        } else {
            // Without a "next" entry no page follows, so paging ends whether or not load-more was
            // enabled.
            fragment.getSuggestionAdapter().loadMoreModule.loadMoreEnd()
        }
    }

    override fun b(sender: DeferredResult, exception: Exception) {
        // failed
        fragment.getSuggestionAdapter().loadMoreModule.apply {
            // This uses the same guard as the success path.
            if (isEnableLoadMore) {
                loadMoreFail()
            }
        }
    }
}
