/*
 * Runs app-bar up navigation with the activity's controller and configuration; NavigationActivity
 * builds it inside the lambda it passes when a destination sets adsOnBack.
 */
package com.caltetor

import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI

internal class AppBarNavigateUpCoroutine(
    private val navController: NavController,
    private val activity: NavigationActivity,
) {
    suspend fun run() {
        NavigationUI.navigateUp(navController, activity.theAppBarConfiguration)
    }
}
