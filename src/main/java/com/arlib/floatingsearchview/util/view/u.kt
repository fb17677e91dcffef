package com.arlib.floatingsearchview.util.view

import android.view.KeyEvent
import android.view.View
import com.arlib.floatingsearchview.FloatingSearchView
import com.arlib.floatingsearchview.x
import com.valberex.search.FloatingSearchListener

class u(private val view: SearchInputView) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Only Enter is consumed; every other key returns false so the view handles it as usual.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (view.a != null) {
                val onKeyboardSearchListener = view.a as x?
                val searchView = onKeyboardSearchListener!!.a

                val mOnSearchListener = searchView.j
                if (mOnSearchListener != null) {
                    val sttKEY = searchView.getQuery()
                    val fragment =
                        (mOnSearchListener as FloatingSearchListener).fragment
                    // The query is copied into the fragment before performSearch, so the search
                    // uses the current text.
                    fragment.query = sttKEY
                    fragment.performSearch()
                }

                searchView.O = true
                // The o flag decides whether the query is shown as the bar title or stays in the
                // input text.
                if (searchView.o) {
                    searchView.setSearchBarTitle(searchView.getQuery())
                } else {
                    searchView.setSearchText(searchView.getQuery())
                }

                FloatingSearchView.a(searchView, false)
                return true
            }
        }
        return false
    }
}
