/*
 * Search screen that shows a grid of results from SearchWorker, with load-more and
 * pull-to-refresh, and a floating search bar whose typing fetches suggestions through SGWorker
 * after a 100 ms pause. initView wires the RecyclerView, the adapter's empty view and the bar's
 * listeners. search() runs the query held in the query field. onDestroyView undoes the wiring,
 * because the adapter, handler and both workers are fragment fields that outlive any single view.
 */
package com.valberex.search

import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.GridLayoutManager
import com.arlib.floatingsearchview.FloatingSearchView
import com.valberex.databinding.FragSearchBinding
import com.cartoontv.cartoononline.hd.R
import com.google.android.gms.internal.consent_sdk.o1
import com.caltetor.BindingViewModelFragment

class SearchFragment : BindingViewModelFragment<FragSearchBinding>() {

    /**
     * Built on first access by AdapterFactory and kept on the fragment, so a recreated view reuses
     * the same adapter.
     */
    private val adapter by lazy(AdapterFactory(this))

    var backPressedCallback: OnBackPressedCallback? = null

    val searchWorker = SearchWorker()
    val suggestWorker = SGWorker()
    var query = ""
    /**
     * Main-looper handler used here only to delay suggestion requests, so clearing all of its
     * messages cancels just those requests.
     */
    val handler = Handler(Looper.getMainLooper())

    override fun initView (view: View) {
        binding.recycleView.let { rv ->
            rv.layoutManager = GridLayoutManager(
                rv.context,
                // Span count comes from the last search response, 2 until there is one
                (searchWorker.d?.e as SearchResponse?)?.spanCount ?: 2
            )
            // One SearchFragmentListener type serves both as the adapter's item-click handler and
            // as the load-more module's listener.
            getSuggestionAdapter().let {
                with (it.loadMoreModule) {
                    setOnLoadMoreListener(SearchFragmentListener(this@SearchFragment))
                    isEnableLoadMore = true
                }
                it.setOnItemClickListener(SearchFragmentListener(this))
                rv.adapter = it
            }
        }
        getSuggestionAdapter().let { searchAdapter ->
            // Empty view, set up in the adapter's own empty layout
            val rv = searchAdapter.recyclerViewOrNull
            // Everything below is skipped while the adapter has no RecyclerView.
            if (rv != null) {
                // rv is known here because the adapter was set on the RecyclerView above; the view
                // takes rv's layout params but is not attached, and the adapter hosts it.
                val emptyView = LayoutInflater.from(rv.context).inflate(R.layout.search_empty, rv, false)
                searchAdapter.setEmptyView(emptyView)
            }
        }
        val sr = binding.swipeRefreshLayout
        sr.setOnRefreshListener(SearchFragmentListener(this))

        binding.floatingSearchView.let {
            // An empty query clears the suggestion list instead of requesting suggestions.
            it.setOnQueryChangeListener { _, newQuery -> if (newQuery.isEmpty()) it.clearSuggestions() else showSuggestions(newQuery) }
            it.setOnSearchListener(FloatingSearchListener(it, this))
            it.setOnFocusChangeListener(SearchFragmentListener2(this, it))
            it.setOnMenuItemClickListener { }
            it.setOnLeftMenuClickListener(SearchNoopListener())
        }
    }

    fun showSuggestions(q: String) {
        binding.floatingSearchView.let {
            // Text changes made while the bar is unfocused fetch nothing.
            if (!it.isSearchBarFocused) return
            it.showProgress()
            // Each call cancels the pending request and posts a new one 100 ms later, so only the
            // last text typed within that pause is sent: typing "a" and then "ab" 50 ms apart
            // sends just "ab".
            handler.removeCallbacksAndMessages(null)
            suggestWorker.h()
            handler.postDelayed({ suggestWorker.e(o1.a(null, SearchIdSetter(q), 7)).d(SearchSuggestionCallback(it, this)) }, 100)
        }
    }

    fun getSuggestionAdapter() = adapter

    fun search() {
        // Uses the query field rather than a parameter, so callers set query first; it starts
        // empty, and nothing in this method turns the spinner off again.
        binding.swipeRefreshLayout.isRefreshing = true
        searchWorker.h()
        com.google.android.api3.e.e(
            searchWorker,
            o1.a(
                null,
                SearchIdSetter(query),
                7
            ),
            null,
            false,
            6
        ).d(SearchResultCallback(this))
    }

    /**
     * Detaches the adapter, listeners and queued posts before super.onDestroyView(), so no callback reaches
     * the fragment's views afterwards.
     */
    override fun onDestroyView() {
        // The adapter outlives this view, so it is detached from the old RecyclerView first.
        binding.recycleView.adapter = null
        backPressedCallback?.remove()
        backPressedCallback = null
        // Drops any suggestion request still waiting on its 100 ms delay.
        handler.removeCallbacksAndMessages(null)
        searchWorker.d?.b()
        suggestWorker.d?.b()
        with (binding.floatingSearchView) {
            setOnQueryChangeListener(null)
            setOnSearchListener(null)
            // The cast picks the overload taking the search view's listener; a bare null would be ambiguous.
            setOnFocusChangeListener(null as FloatingSearchView.OnFocusChangeListener?)
            setOnMenuItemClickListener(null)
            setOnLeftMenuClickListener(null)
            setOnBindSuggestionCallback(null)
        }
        // The empty view inflated in initView belongs to this view, so it is removed from the
        // longer-lived adapter.
        getSuggestionAdapter().emptyLayout?.removeAllViews()
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
