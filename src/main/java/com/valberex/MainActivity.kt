/*
 * Answers NavigationActivity's overrides with views from binding and the nav host's controller,
 * and fills the side drawer from the bottom-navigation menu so both show the same tabs. A drawer
 * click is passed to MenuItemUpdateCoroutine with the clicked item's menu id.
 */
package com.valberex

import androidx.navigation.fragment.NavHostFragment
import com.caltetor.MenuItemUpdateCoroutine
import com.caltetor.NavigationActivity
import com.cartoontv.cartoononline.hd.R
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.nameText

/**
 * The app's start: toolbar, drawer and bottom navigation over the four tabs.
 */
class MainActivity : NavigationActivity() {
    override val workerId = WorkerId

    override fun getToolbar() = binding.theToolbar

    override fun getBottomNavigationView() = binding.navView

    /**
     * The cast throws if the fragment under nav_host_fragment is missing or isn't a
     * NavHostFragment, so the layout must be in place before this is called.
     */
    override fun getNavController() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    override fun getTopLevelDestinations() =
        setOf(R.id.navigation_home, R.id.navigation_genres, R.id.navigation_search, R.id.navigation_settings)

    override fun getDrawerLayout() = binding.container

    /** The drawer lists the tabs; selecting one navigates there. */
    override fun setupBottomNavigation() {
        val tabs = binding.navView.menu
        binding.sliderView.itemAdapter.add(List(tabs.size()) { index ->
            PrimaryDrawerItem().apply {
                // The menu id is widened to Long here and narrowed back with toInt in the click
                // handler; ids are Ints, so the round trip loses nothing.
                identifier = tabs.getItem(index).itemId.toLong()
                // title!! throws for a menu item without a title.
                nameText = tabs.getItem(index).title!!
            }
        })
        // Returning false leaves the click unconsumed, so the drawer library goes on with its
        // default handling.
        binding.sliderView.onDrawerItemClickListener = { _, item, _ ->
            MenuItemUpdateCoroutine(this, item.identifier.toInt()).run()
            false
        }
    }
}
