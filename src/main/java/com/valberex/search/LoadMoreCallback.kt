package com.valberex.search

import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.google.android.api3.DeferredResult
import com.google.android.api3.ResultListener
import com.google.android.gms.internal.consent_sdk.o1

/**
 * Handles the result of fetching a further page of search results.
 */
class LoadMoreCallback(private val fragment: SearchFragment) : ResultListener {

    override fun onSucceeded(sender: DeferredResult, response: Any?) {
        // succeeded
        response as SearchResponse
        // The new items reach the adapter before the load-more status changes.
        fragment.suggestionAdapter.c(response.items.toMutableList())

        // A "next" key in the data marks another page. Only then is the status set to Complete.
        if (o1.n(response.data).has("next")) {
            fragment.suggestionAdapter.loadMoreModule.apply {
                // The status and footer row change only when d() holds.
                if (d()) {
                    d = LoadMoreStatus.Complete
                    a.notifyItemChanged(c())
                    b()
                }
            }
        } else {
            BaseLoadMoreModule.e(fragment.suggestionAdapter.loadMoreModule)
        }
    }

    override fun onFailed(sender: DeferredResult, exception: Exception) {
        // failed
        fragment.suggestionAdapter.loadMoreModule.apply {
            if (d()) {
                // Marks the footer row as failed. The item list is left as it was.
                d = LoadMoreStatus.Fail
                a.notifyItemChanged(c())
            }
        }
    }
}
