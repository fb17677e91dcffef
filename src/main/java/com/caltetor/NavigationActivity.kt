/*
 * Base activity that ties a toolbar, an optional drawer and bottom navigation to one
 * NavController, and starts work at launch. onCreate builds theAppBarConfiguration, which
 * onSupportNavigateUp and AppBarNavigateUpCoroutine read later, so it must run before either of
 * them. It also inflates a popup copy of the bottom menu for MenuItemUpdateCoroutine, launches
 * ProgressDialogCoroutine on the lifecycle scope and subscribes to app-update info. Subclasses
 * supply the views, the controller and the top-level ids through the abstract getters. onDestroy
 * clears the shared dialog list and the update install listener.
 */
package com.caltetor

import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.UpdateInfoListener
import com.UpdateManager
import com.cartoontv.cartoononline.hd.R
import com.valberex.databinding.ActivityMainBinding
import com.google.android.ad.interstitial.e
import com.google.android.api3.dialog.OpenDialogs
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.thecore.PermissionCodes
import com.google.android.thecore.PermissionResults
import kotlinx.coroutines.launch

abstract class NavigationActivity : WorkerBaseActivity<ActivityMainBinding>(), com.google.android.ad.aoa.a {
    abstract fun getToolbar(): Toolbar
    abstract fun getBottomNavigationView(): BottomNavigationView
    abstract fun getNavController(): NavController
    abstract fun getTopLevelDestinations(): Set<Int>
    abstract fun setupBottomNavigation()
    /**
     * Defaults to no drawer; with null, back presses skip the drawer check and the app-bar
     * configuration has no drawer.
     */
    open fun getDrawerLayout(): DrawerLayout? = null

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var theAppBarConfiguration: AppBarConfiguration
    /**
     * Popup menu inflated from the bottom navigation menu resource and used for item lookup; null
     * until onCreate runs.
     */
    var bottomNavMenu: PopupMenu? = null
    val dialogHolder: DialogHolder = DialogHolder(this)

    var updateManager: UpdateManager? = null

    /**
     * A back press closes an open start drawer and stops there; otherwise the default back
     * handling runs.
     */
    final override fun onBackPressed() {
        getDrawerLayout()?.let {
            if (it.isDrawerOpen(GravityCompat.START)) {
                getDrawerLayout()?.closeDrawers()
                return
            }
        }

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(getToolbar())
        val bottomNavigationView = getBottomNavigationView()
        val navController = getNavController()

        // Destinations in the top-level set show no up arrow; when a drawer is given, their
        // navigation icon opens it instead.
        theAppBarConfiguration = AppBarConfiguration(
            topLevelDestinationIds = getTopLevelDestinations(),
            drawerLayout = getDrawerLayout(),
        )

        NavigationUI.setupActionBarWithNavController(
            this,
            navController,
            theAppBarConfiguration
        )
        NavigationUI.setupWithNavController(bottomNavigationView, navController)

        bottomNavMenu = PopupMenu(this, bottomNavigationView).apply {
            val activityMenuInflater = this@NavigationActivity.menuInflater
            // setupBottomNavigation runs inside this apply block, before the menu resource is
            // inflated into the popup.
            setupBottomNavigation()
            activityMenuInflater.inflate(R.menu.bottom_nav_menu, menu)
        }

        updateManager = UpdateManager(this)
        registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult()) {
        }

        // The dialog and its waits run on the lifecycle scope, so they are cancelled when the
        // activity is destroyed.
        lifecycleScope.launch {
            ProgressDialogCoroutine(scope = this@launch, activity = this@NavigationActivity).run()
        }

        // Update info arrives asynchronously; UpdateInfoListener receives it together with the
        // manager and this activity.
        updateManager?.let { manager ->
            val appUpdateInfo = manager.appUpdateManager.appUpdateInfo
            val onUpdateInfo: (AppUpdateInfo) -> Unit = UpdateInfoListener(manager, this)
            appUpdateInfo.addOnSuccessListener(onUpdateInfo)
        }
    }

    final override fun b(event: com.google.android.ad.aoa.c) {

    }

    final override fun onResume() {
        super.onResume()
    }

    final override fun onPause() {
        super.onPause()
    }

    /** Shows an interstitial before navigating up when the destination asks for it. */
    final override fun onSupportNavigateUp(): Boolean {
        val navController = getNavController()
        // Only a destination argument named adsOnBack whose default value is exactly true enables
        // this; a missing argument yields null and any other value yields false.
        val isAdsEnabled = navController.currentDestination?.arguments?.get("adsOnBack")?.defaultValue == true

        if (isAdsEnabled) {
            e.g(this)
            e.j(this) {
                AppBarNavigateUpCoroutine(navController, this@NavigationActivity).run()
            }
            // Returning false reports that up was not handled here; the navigation is left to the
            // lambda passed above.
            return false
        }

        return NavigationUI.navigateUp(navController, theAppBarConfiguration)
    }

    final override fun onDestroy() {
        // The shared dialog list is emptied and then dropped before the activity goes away.
        OpenDialogs.dialogs?.clear()
        OpenDialogs.dialogs = null
        // runCatching swallows the failure when installStateListener is null or unregistering
        // throws.
        updateManager?.runCatching { appUpdateManager.unregisterListener(installStateListener!!) }
        super.onDestroy()
    }

    final override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the shared request code is handled; an empty result array counts as denied, and a
        // single non-granted entry denies the whole request.
        if (requestCode == PermissionCodes.REQUEST_CODE) {
            val granted = grantResults.isNotEmpty() &&
                grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            // Observers receive null on success and an exception on denial, paired with the
            // request code.
            PermissionResults.results.postValue(Pair(requestCode, if (granted) null else Exception("Permission denied")))
        }
    }

    companion object {
        internal const val defaultFlags: Int = 0
    }
}
