package com.valberex.search

import com.arlib.floatingsearchview.FloatingSearchView
import com.google.android.api3.DeferredResult
import com.google.android.api3.ResultListener

class SearchSuggestionCallback(
    private val searchView: FloatingSearchView,
    private val fragment: SearchFragment,
) : ResultListener {

    override fun onSucceeded(
        sender: DeferredResult,
        response: Any?,
    ) {
        // succeeded
        response as SuggestResponse
        // Suggestions are pushed only when the list is non-empty and the flag on the fragment's
        // search view holds.
        if (response.items.isNotEmpty() &&
            fragment.binding.floatingSearchView.f
        ) {
            searchView.j(response.items, true)
        }
        // Runs on success, whether or not suggestions were pushed, and on failure.
        searchView.e()
    }

    override fun onFailed(
        sender: DeferredResult,
        exception: Exception,
    ) {
        // failed
        searchView.e()
    }
}
