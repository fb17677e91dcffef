package com.valberex.search

import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.q
import androidx.recyclerview.widget.GridLayoutManager
import com.arlib.floatingsearchview.a0
import com.valberex.databinding.FragSearchBinding
import com.cartoontv.cartoononline.hd.R
import com.google.android.gms.internal.consent_sdk.o1
import com.caltetor.BindingViewModelFragment

class SearchFragment : BindingViewModelFragment<FragSearchBinding>() {

    private val adapter by lazy(AdapterFactory(this))

    var backPressedCallback: q? = null

    val searchWorker = SearchWorker()
    val suggestWorker = SGWorker()
    var query = ""
    val handler = Handler(Looper.getMainLooper())

    override fun initView (view: View) {
        binding.recycleView.let { rv ->
            rv.layoutManager = GridLayoutManager(
                rv.context,
                // Span count comes from the last search response, 2 until there is one
                (searchWorker.d?.e as SearchResponse?)?.pageCount ?: 2
            )
            // One SearchFragmentListener type serves both as the adapter's item-click handler and
            // as the listener set on f().
            getSuggestionAdapter().let {
                with (it.f()) {
                    b = SearchFragmentListener(this@SearchFragment)
                    f(true)
                }
                it.e_3 = SearchFragmentListener(this)
                rv.adapter = it
            }
        }
        getSuggestionAdapter().let { searchAdapter ->
            // Empty view, set up in the adapter's own empty layout
            val rv = searchAdapter.g
            // Everything below is skipped while searchAdapter.g is null.
            if (rv != null) {
                val emptyView = LayoutInflater.from(rv.context).inflate(R.layout.search_empty, rv, false)
                val oldItemCount = searchAdapter.itemCount
                val insert: Boolean
                // The first call creates the FrameLayout holder and needs an insert notification;
                // later calls only copy the new view's size onto the existing holder.
                if (searchAdapter.d == null) {
                    val layout = FrameLayout(emptyView.context)
                    searchAdapter.d = layout
                    val lp = emptyView.layoutParams
                    layout.layoutParams = if (lp != null) {
                        ViewGroup.LayoutParams(lp.width, lp.height)
                    } else {
                        // Without inflated layout params, the holder fills the parent.
                        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    }
                    insert = true
                } else {
                    val lp = emptyView.layoutParams
                    if (lp != null) {
                        val emptyLp = searchAdapter.d.layoutParams
                        emptyLp.width = lp.width
                        emptyLp.height = lp.height
                        searchAdapter.d.layoutParams = emptyLp
                    }
                    insert = false
                }
                // The old empty view is removed first, so the holder holds exactly one child.
                searchAdapter.d.removeAllViews()
                searchAdapter.d.addView(emptyView)
                searchAdapter.c_3 = true
                // Notifies only on first setup: if the count grew, the new row is at position 0,
                // otherwise the whole list is refreshed.
                if (insert && searchAdapter.g()) {
                    if (searchAdapter.itemCount > oldItemCount) {
                        searchAdapter.notifyItemInserted(0)
                    } else {
                        searchAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
        val sr = binding.swipeRefreshLayout
        sr.setOnRefreshListener(SearchFragmentListener(this))

        binding.floatingSearchView.let {
            it.setOnQueryChangeListener(androidx.privacysandbox.ads.adservices.java.internal.a(it, 11, this))
            it.setOnSearchListener(SearchFragmentListener4(it, this))
            it.setOnFocusChangeListener(SearchFragmentListener2(this, it))
            it.setOnMenuItemClickListener(com.applovin.exoplayer2.m.p(2))
            it.setOnLeftMenuClickListener(SearchNoopListener())
        }
    }

    /**
     * Debounce: each call drops pending posts, calls h() on the suggest worker, and schedules a
     * fresh suggestion post 100 ms later.
     */
    fun showSuggestions(q: String) {
        binding.floatingSearchView.let {
            if (!it.f) return
            it.u.visibility = View.GONE
            it.v.alpha = 0f
            it.v.visibility = View.VISIBLE
            ObjectAnimator.ofFloat(it.v, "alpha", 0f, 1f).start()
            // Removes every callback queued on this handler, not only earlier suggestion posts.
            handler.removeCallbacksAndMessages(null)
            suggestWorker.h()
            handler.postDelayed(androidx.emoji2.text.u(17, this, q, it), 100)
        }
    }

    fun getSuggestionAdapter() = adapter

    fun search() {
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
     * Detaches the adapter, listeners and queued posts before super.x(), so no callback reaches
     * the fragment's views afterwards.
     */
    override fun x() {
        binding.recycleView.adapter = null
        backPressedCallback?.b()
        backPressedCallback = null
        handler.removeCallbacksAndMessages(null)
        searchWorker.d?.b()
        suggestWorker.d?.b()
        with (binding.floatingSearchView) {
            setOnQueryChangeListener(null)
            setOnSearchListener(null)
            // The cast picks the overload taking a0; a bare null would be ambiguous.
            setOnFocusChangeListener(null as a0?)
            setOnMenuItemClickListener(null)
            setOnLeftMenuClickListener(null)
            setOnBindSuggestionCallback(null)
        }
        getSuggestionAdapter().d?.removeAllViews()
        super.x()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
