/*
 * Selects the popup-menu item with the given id through NavigationUI on the activity's controller,
 * and does nothing when the popup menu or the item is missing.
 */
package com.caltetor

import androidx.navigation.ui.NavigationUI

internal class MenuItemUpdateCoroutine(
    private val activity: NavigationActivity,
    private val menuItemId: Int,
) {
    fun run() {
        activity.bottomNavMenu?.menu?.findItem(menuItemId)?.let { menuItem ->
            NavigationUI.onNavDestinationSelected(menuItem, activity.getNavController())
        }
    }
}
