package com.arlib.floatingsearchview.util.view

import android.view.KeyEvent
import android.view.View
import com.arlib.floatingsearchview.FloatingSearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.valberex.search.SearchFragment

class u(private val view: SearchInputView) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Only Enter is consumed; every other key returns false so the view handles it as usual.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            // The real library keeps the key listener, the search listener and the title flag private:
            // the search view is reached as the input's ancestor and the fragment through FragmentManager.
            val searchView = generateSequence(view.parent) { it.parent }.firstOrNull { it is FloatingSearchView }
            if (searchView is FloatingSearchView) {

                val fragment = FragmentManager.findFragment<Fragment>(searchView) as? SearchFragment
                if (fragment != null) {
                    val sttKEY = searchView.getQuery()
                    // The query is copied into the fragment before search, so the search
                    // uses the current text.
                    fragment.query = sttKEY
                    fragment.search()
                }

                // Focus goes first, so setting the text reports no query change; the app sets no bar
                // title, so the query stays in the input text.
                searchView.clearSearchFocus()
                searchView.setSearchText(searchView.getQuery())
                return true
            }
        }
        return false
    }
}
