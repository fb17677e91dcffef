package com.valberex.ss2

import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.google.android.api3.f0
import com.google.android.api3.m0
import com.google.android.gms.internal.consent_sdk.o1

class PageLoadCallback(private val fragment: PageFragment) : f0 {
    override fun a(sender: m0, result: Any) {
        val response = result as PageResponse
        with(fragment.pageAdapter) {
            // Appends the page to the rows already shown.
            addData(response.items.toMutableList())
            val end = loadMoreModule
            // More pages follow only while the response carries a "next" entry
            if (o1.n(response.b).has("next")) {
                if (end.isEnableLoadMore) {
                    // Marks the current load as finished without closing load-more.
                    // Turns load-more off when the rows do not yet fill the screen.
                    end.loadMoreComplete()
                }
            } else {
                // Without a "next" entry the footer shows the end state and no further page is
                // requested.
                end.loadMoreEnd()
            }
        }
    }

    override fun b(sender: m0, exception: Exception) {
        fragment.pageAdapter.loadMoreModule.also {
            if (it.isEnableLoadMore) {
                // The footer shows the failure state and the rows stay as they are.
                it.loadMoreFail()
            }
        }
    }
}
