/*
 * Feeds suggestion results into the floating search view and hides its progress indicator whether
 * the request succeeds or fails.
 */
package com.valberex.search

import com.arlib.floatingsearchview.FloatingSearchView
import com.google.android.api3.f0 as ResultListener
import com.google.android.api3.m0 as DeferredResult

class SearchSuggestionCallback(
    private val searchView: FloatingSearchView,
    private val fragment: SearchFragment,
) : ResultListener {

    override fun a(
        sender: DeferredResult,
        response: Any?,
    ) {
        // succeeded
        response as SuggestResponse
        // Suggestions are swapped in only when the list is non-empty and the bar is still focused,
        // so a reply that arrives after focus is lost shows no list. An empty reply keeps the
        // current suggestions.
        if (response.items.isNotEmpty() &&
            fragment.binding.floatingSearchView.isSearchBarFocused
        ) {
            searchView.swapSuggestions(response.items)
        }
        searchView.hideProgress()
    }

    override fun b(
        sender: DeferredResult,
        exception: Exception,
    ) {
        // failed
        searchView.hideProgress()
    }
}
