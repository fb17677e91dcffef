/*
 * Ends a load started by Ss1Fragment.loadData. On success (a) the response items replace
 * sectionAdapter's list, on failure (b) the list stays as it was, and both paths stop the refresh
 * spinner.
 */
package com.valberex.episode

import com.google.android.api3.f0
import com.google.android.api3.m0

class Ss1LoadCallback(private val fragment: Ss1Fragment) : f0 {
    override fun a(sender: m0, response: Any) {
        response as Ss1Response
        val sectionAdapter = fragment.sectionAdapter
        sectionAdapter.setList(response.items?.toMutableList())
        fragment.binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun b(sender: m0, exception: Exception) {
        fragment.binding.swipeRefreshLayout.isRefreshing = false
    }
}
