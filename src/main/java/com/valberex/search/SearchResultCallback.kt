package com.valberex.search

import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.api3.DeferredResult
import com.google.android.api3.ResultListener
import com.google.android.gms.internal.consent_sdk.o1

/**
 * Handles the first page of search results.
 */
class SearchResultCallback(private val fragment: SearchFragment) : ResultListener {

    override fun onSucceeded(sender: DeferredResult, response: Any?) {
        // succeeded
        response as SearchResponse

        val binding = fragment.binding
        (binding.recycleView.layoutManager as GridLayoutManager).s1(response.pageCount)

        fragment.suggestionAdapter.i(response.items.toMutableList())

        fragment.suggestionAdapter.loadMoreModule.apply {
            // Load-more is enabled or disabled by whether the data holds a "next" key.
            f(o1.n(response.data).has("next"))
        }

        binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * The refresh spinner is cleared on both success and failure, so it never stays on.
     */
    override fun onFailed(sender: DeferredResult, exception: Exception) {
        // failed
        fragment.binding.swipeRefreshLayout.isRefreshing = false
    }
}
