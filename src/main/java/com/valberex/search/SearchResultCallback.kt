/*
 * Applies the first page of search results. On success it sets the grid span count and replaces
 * the adapter's list. It enables load-more only when a "next" entry exists, then stops the refresh
 * spinner. On failure it only stops the spinner.
 */
package com.valberex.search

import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.api3.f0 as ResultListener
import com.google.android.api3.m0 as DeferredResult
import com.google.android.gms.internal.consent_sdk.o1

class SearchResultCallback(private val fragment: SearchFragment) : ResultListener {

    override fun a(sender: DeferredResult, response: Any?) {
        // succeeded
        response as SearchResponse

        val binding = fragment.binding
        (binding.recycleView.layoutManager as GridLayoutManager).spanCount = response.spanCount

        // setList replaces the list instead of appending to it, unlike the load-more path, so a
        // new search discards earlier pages.
        fragment.getSuggestionAdapter().setList(response.items.toMutableList())

        fragment.getSuggestionAdapter().loadMoreModule.apply {
            // Load-more stays off when no "next" entry exists, so the list cannot ask for another
            // page.
            isEnableLoadMore = o1.n(response.b).has("next")
        }

        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun b(sender: DeferredResult, exception: Exception) {
        // failed
        fragment.binding.swipeRefreshLayout.isRefreshing = false
    }
}
