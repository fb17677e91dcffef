/*
 * Walks the main screens under Robolectric with the content server behind them. It covers home
 * sections and cards, a refresh and a failed refresh, and a genre leading to a paged list that
 * loads to its end. It also covers search with suggestions, results, the empty message and a
 * failed load-more. @Before starts a fresh MainActivity; shown reads whichever fragment the nav
 * host has on top, and tab switches screens through the bottom bar. Card clicks are checked with
 * openedTitle, which reads the item handed to the title screen from the back stack.
 */
package com.valberex

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.t0
import com.cartoontv.cartoononline.hd.R
import com.arlib.floatingsearchview.suggestions.SearchSuggestionsAdapter
import com.arlib.floatingsearchview.util.view.SearchInputView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.google.android.gms.internal.consent_sdk.o1
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valberex.episode.Ss1Fragment
import com.valberex.episode.Ss1ItemAdapter
import com.valberex.search.SearchFragment
import com.valberex.server.ContentServer
import com.valberex.ss2.PageFragment
import com.valberex.ss2.Ss2Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.time.Duration
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.arlib.floatingsearchview.R as SearchR
import com.chad.library.R as ChadR

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        ContentServer.start()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * Null until the nav host has attached its first destination.
     */
    private fun shown() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment

    private fun tab(id: Int) {
        // Setting selectedItemId behaves like a tap on the item, so navigation follows.
        activity.requireViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = id
    }

    private fun RecyclerView.row(position: Int): View {
        // Scrolling comes first because a holder exists only for rows that are laid out.
        scrollToPosition(position)
        waitUntil { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Any item that is not a t0 throws a ClassCastException here.
     */
    private fun titles(items: List<*>) = items.map { o1.r(it as t0) }

    /** Waits for the title screen and gives the title of the item it was opened with. */
    private fun openedTitle(): String? {
        waitUntil { activity.getNavController().currentDestination?.id == R.id.track_fragment }
        // The suppression covers the deprecated getParcelable that takes only a key; the item is
        // stored under id.
        @Suppress("DEPRECATION")
        return o1.r(activity.getNavController().currentBackStackEntry!!.arguments!!.getParcelable<t0>("id")!!)
    }

    private fun home(): Ss1Fragment {
        // The safe casts let the wait keep going while another fragment, or none, is shown.
        waitUntil { (shown() as? Ss1Fragment)?.sectionAdapter?.data?.isNotEmpty() == true }
        return shown() as Ss1Fragment
    }

    @Test
    fun homeListsTheSectionsAndACardOpensItsTitle() {
        val home = home()
        assertEquals(listOf("Popular", "New", "Classics"), titles(home.sectionAdapter.data))
        // Row 0 is the Popular section, whose cards sit in their own nested list.
        val cards = home.binding.recycleView.row(0).requireViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(listOf("Star Rangers", "Robot Racers", "Ninja Cats", "Space Patrol"), titles((cards.adapter as Ss1ItemAdapter).data))
        // Clicking the second card must open the title screen with Robot Racers.
        cards.row(1).performClick()
        assertEquals("Robot Racers", openedTitle())
    }

    @Test
    fun aRefreshReplacesTheRowsAndAFailedOneKeepsThemAndStopsTheSpinner() {
        val home = home()
        // A plain refresh must finish with the same three sections.
        home.loadData()
        waitUntil { !home.binding.swipeRefreshLayout.isRefreshing }
        assertEquals(3, home.sectionAdapter.data.size)
        // Arms a failure for the next home tab request. The server must clear failNext once it
        // serves the failure, and the three old rows must survive.
        ContentServer.failNext = "SS1_TAB"
        home.loadData()
        // Checked immediately, because loadData must turn the spinner on before any answer
        // arrives.
        assertTrue(home.binding.swipeRefreshLayout.isRefreshing)
        waitUntil { !home.binding.swipeRefreshLayout.isRefreshing }
        assertNull(ContentServer.failNext)
        assertEquals(3, home.sectionAdapter.data.size)
    }

    @Test
    fun aGenreOpensItsPageWhichLoadsMoreUntilTheEnd() {
        tab(R.id.navigation_genres)
        // isInitialized is checked before value, so the wait never creates the adapter early.
        waitUntil { (shown() as? Ss2Fragment)?.adapterLazy?.isInitialized() == true && (shown() as Ss2Fragment).adapterLazy.value.data.isNotEmpty() }
        val genres = shown() as Ss2Fragment
        assertEquals(listOf("Action", "Comedy", "Adventure"), genres.adapterLazy.value.data.map { it.title })
        assertEquals(2, (genres.binding.recycleView.layoutManager as GridLayoutManager).spanCount)
        genres.binding.recycleView.row(0).performClick()
        waitUntil { (shown() as? PageFragment)?.adapterLazy?.isInitialized() == true && (shown() as PageFragment).pageAdapter.data.isNotEmpty() }
        val page = shown() as PageFragment
        assertEquals("g1", page.requireArguments().getString("id"))
        assertEquals(listOf("Star Rangers", "Robot Racers", "Ninja Cats", "Space Patrol"), titles(page.pageAdapter.data))
        val more = page.pageAdapter.loadMoreModule
        // the footer may already have asked for the next page by itself
        if (more.loadMoreStatus == LoadMoreStatus.Complete) more.loadMoreToLoading()
        // End means the server reported no further page; the second page holds only Dragon
        // Knights.
        waitUntil { more.loadMoreStatus == LoadMoreStatus.End }
        assertEquals("Dragon Knights", titles(page.pageAdapter.data).last())
        assertEquals(5, page.pageAdapter.data.size)
        // Position 4 is the fifth and last item, reached by scrolling to it.
        page.binding.recycleView.row(4).performClick()
        assertEquals("Dragon Knights", openedTitle())
    }

    private fun searchTab(): SearchFragment {
        tab(R.id.navigation_search)
        waitUntil { shown() is SearchFragment }
        return shown() as SearchFragment
    }

    /**
     * The text field inside the floating search view, which receives focus and key events
     * directly.
     */
    private fun SearchFragment.input() = binding.floatingSearchView.requireViewById<SearchInputView>(SearchR.id.search_bar_text)

    /** Types [query] and presses the keyboard's search key, then waits for the results. */
    private fun SearchFragment.pressSearch(query: String) {
        binding.floatingSearchView.setSearchText(query)
        // Only ACTION_DOWN is sent, and that alone must start the search.
        input().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        // The spinner must already be on here, or the following wait would pass at once before any
        // search ran.
        assertTrue(binding.swipeRefreshLayout.isRefreshing)
        waitUntil { !binding.swipeRefreshLayout.isRefreshing }
    }

    @Test
    fun searchSuggestsThenFindsAndBackClearsTheFocus() {
        val search = searchTab()
        val bar = search.binding.floatingSearchView
        search.input().requestFocus()
        assertTrue(bar.isSearchBarFocused)
        search.input().setText("an")
        // Advancing the main looper clock by 100 ms lets delayed work posted for the text change
        // run, so suggestions get requested.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val suggestions = bar.requireViewById<RecyclerView>(SearchR.id.suggestions_list).adapter as SearchSuggestionsAdapter
        waitUntil { suggestions.itemCount > 0 }
        // Compared as sets, so the order of the suggestions does not matter.
        assertEquals(setOf("Star Rangers", "Ocean Explorers"), suggestions.dataSet.map { it.body }.toSet())
        // Back from a focused bar must only clear the focus and stay on the search tab.
        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(bar.isSearchBarFocused)
        assertEquals(R.id.navigation_search, activity.getNavController().currentDestination!!.id)

        search.pressSearch("s")
        assertEquals("s", search.query)
        // Search results use three columns, while the genres grid uses two.
        assertEquals(3, (search.binding.recycleView.layoutManager as GridLayoutManager).spanCount)
        assertEquals(listOf("Star Rangers", "Robot Racers", "Ninja Cats", "Space Patrol"), titles(search.getSuggestionAdapter().data))
        search.pressSearch("zzz")
        assertTrue(search.getSuggestionAdapter().data.isEmpty())
        // With no results, row 0 is the empty view, and its first child shows Nothing found.
        assertEquals("Nothing found", ((search.binding.recycleView.row(0) as ViewGroup).getChildAt(0) as TextView).text.toString())
        // Searching again brings back results so that a card can be clicked.
        search.pressSearch("s")
        search.binding.recycleView.row(2).performClick()
        assertEquals("Ninja Cats", openedTitle())
    }

    @Test
    fun aFailedLoadMoreShowsTheFailedFooterAndKeepsTheRows() {
        val search = searchTab()
        val more = search.getSuggestionAdapter().loadMoreModule
        more.isAutoLoadMore = false // the test asks for the next page itself
        search.pressSearch("s")
        // Armed after the first page has arrived, so only the next SEARCH request fails.
        ContentServer.failNext = "SEARCH"
        more.loadMoreToLoading()
        waitUntil { more.loadMoreStatus == LoadMoreStatus.Fail }
        // The first page's four rows stay, and the footer at position 4 shows its failure view.
        assertEquals(4, search.getSuggestionAdapter().data.size)
        assertEquals(View.VISIBLE, search.binding.recycleView.row(4).requireViewById<View>(ChadR.id.load_more_load_fail_view).visibility)
        // The retry runs after the failure was used up, so it loads the next page and doubles the
        // rows to 8.
        more.loadMoreToLoading()
        waitUntil { more.loadMoreStatus != LoadMoreStatus.Loading }
        assertEquals(8, search.getSuggestionAdapter().data.size)
    }
}
