/*
 * Applies a genres result to Ss2Fragment: a takes a GenresResponse and sets the grid's column
 * count and the adapter's list, b shows the error toast, and both stop the swipe-refresh spinner.
 */
package com.valberex.ss2

import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.cartoontv.cartoononline.hd.R
import com.google.android.api3.f0
import com.google.android.api3.m0

class GenresLoadCallback(val fragment: Ss2Fragment) : f0 {
    override fun a(sender: m0, response: Any) {
        // Any response that is not a GenresResponse makes this cast throw ClassCastException.
        response as GenresResponse
        // binding!! throws once the fragment's view is gone, so this only works while the view
        // exists, and the layout manager must be a GridLayoutManager for the cast.
        fragment.binding!!.recycleView.layoutManager.let {
            it as GridLayoutManager
            it.spanCount = response.spanCount
        }
        fragment.adapterLazy.value.apply {
            setList(response.genres.toMutableList())
        }
        fragment.binding!!.swipeRefreshLayout.isRefreshing = false
    }

    override fun b(sender: m0, exception: Exception) {
        Toast.makeText(fragment.context, fragment.requireContext().resources.getString(R.string.error_msg), Toast.LENGTH_LONG).show()
        fragment.binding!!.swipeRefreshLayout.isRefreshing = false
    }
}
