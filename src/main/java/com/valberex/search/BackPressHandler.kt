package com.valberex.search

import androidx.activity.OnBackPressedCallback
import com.arlib.floatingsearchview.FloatingSearchView

class BackPressHandler(private val searchView: FloatingSearchView) : (OnBackPressedCallback) -> Unit {

    /**
     * The search view call always runs before the callback's remove().
     */
    override operator fun invoke(callback: OnBackPressedCallback) {
        searchView.clearSearchFocus()
        callback.remove()
    }
}
