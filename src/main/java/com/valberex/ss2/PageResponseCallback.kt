/*
 * Applies a page result to PageFragment: a sets the grid's column count, replaces the adapter's
 * list and switches load-more, while b only stops the refresh spinner.
 */
package com.valberex.ss2

import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.api3.f0
import com.google.android.api3.m0
import com.google.android.gms.internal.consent_sdk.o1

class PageResponseCallback(val fragment: PageFragment) : f0 {
    override fun a(sender: m0, response: Any) {
        // Any response that is not a PageResponse makes this cast throw ClassCastException.
        response as PageResponse
        fragment.binding!!.recycleView.layoutManager.let {
            it as GridLayoutManager
            it.spanCount = response.spanCount
        }

        fragment.pageAdapter.apply {
            setList(response.items?.toMutableList())
            // Load-more is enabled only when o1.n(response.b) has a "next" entry, and it is
            // switched off otherwise.
            loadMoreModule.isEnableLoadMore = o1.n(response.b).has("next")
        }

        fragment.binding!!.swipeRefreshLayout.isRefreshing = false
    }

    override fun b(sender: m0, exception: Exception) {
        fragment.binding!!.swipeRefreshLayout.isRefreshing = false
    }
}
