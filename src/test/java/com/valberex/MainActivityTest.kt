/*
 * Drives MainActivity under Robolectric against the local content server. The tests cover the
 * first screen's contents, the wait dialog, the in-app update check, navigating up and back,
 * drawer handling, the slider and permission results. Each test builds a fresh activity with setup
 * and idles the main looper, so posted work runs before the asserts. The update test swaps
 * UpdateManager.create for a factory that returns a FakeAppUpdateManager, and the @After hook
 * restores the real factory.
 */
package com.valberex

import android.content.pm.PackageManager
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import com.UpdateManager
import com.android.ui.helper.findBaseTypeParameterClass
import com.cartoontv.cartoononline.hd.R
import com.google.android.gms.internal.consent_sdk.o1
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.thecore.PermissionCodes
import com.google.android.thecore.PermissionResults
import com.valberex.episode.Ss1Fragment
import com.valberex.server.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Before
    fun server() {
        ContentServer.start()
    }

    /**
     * Restores the factory a test may have replaced; otherwise a fake would leak into later tests
     * in the same process.
     */
    @After
    fun playUpdates() {
        UpdateManager.create = AppUpdateManagerFactory::create
    }

    /**
     * setup takes the activity through create, start and resume and makes it visible.
     */
    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Throws if no destination has been shown yet.
     */
    private fun MainActivity.current() = getNavController().currentDestination!!.id

    /**
     * The cast fails if any screen other than home is the primary fragment of the nav host.
     */
    private fun MainActivity.home() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment as Ss1Fragment

    @Test
    fun aClassWithoutABindingTypeArgumentFailsInsteadOfHanging() {
        var result: Result<Any>? = null
        // The lookup runs on a daemon thread joined for at most five seconds. A lookup that never
        // returns leaves result null and fails the test instead of stalling the run. String has no
        // ViewBinding type argument, so the expected outcome is an IllegalArgumentException.
        thread(isDaemon = true) { result = runCatching { String::class.findBaseTypeParameterClass(ViewBinding::class) } }.join(5000)
        assertTrue(result!!.exceptionOrNull() is IllegalArgumentException)
    }

    @Test
    fun startShowsTheFirstScreen() {
        val activity = start()
        // The sections load from the server asynchronously, so the test waits for rows before
        // reading them.
        waitUntil { activity.home().sectionAdapter.data.isNotEmpty() }
        val sections = activity.home().sectionAdapter.data.map { o1.r(it) }
        val tabs = (0 until activity.binding.navView.menu.size()).map { activity.binding.navView.menu.getItem(it).title }
        // Printed only for whoever reads the test output; the asserts below do the checking.
        println("toolbar: ${activity.binding.theToolbar.title}\ntabs: $tabs\nhome sections: $sections")
        assertEquals("Home", activity.binding.theToolbar.title)
        assertEquals(listOf("Home", "Genres", "Search", "Settings"), tabs.map { it.toString() })
        assertEquals(listOf("Popular", "New", "Classics"), sections)
    }

    @Test
    fun theWaitDialogShowsAndGoesWhileTheInterstitialLoads() {
        val activity = start()
        // A dialog was created, since getLatestDialog is not null, and after idling it must no
        // longer be showing and hud must be cleared.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertNull(activity.dialogHolder.hud)
    }

    @Test
    fun theUpdateFlowStartsOnlyWhenAnUpdateIsOffered() {
        var fake: FakeAppUpdateManager? = null
        // Each fake is captured so the assertion can inspect the instance this activity actually
        // received.
        UpdateManager.create = { FakeAppUpdateManager(it).also { fake = it } }
        start()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(fake!!.isConfirmationDialogVisible)

        // setUpdateAvailable(2) makes the fake offer an update with version code 2. A new activity
        // must then start the flow, which shows the fake's confirmation dialog.
        UpdateManager.create = { FakeAppUpdateManager(it).apply { setUpdateAvailable(2) }.also { fake = it } }
        start()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fake!!.isConfirmationDialogVisible)
    }

    @Test
    fun upFromAnAdsOnBackDestinationPassesTheInterstitialThenGoesBack() {
        val activity = start()
        activity.getNavController().navigate(R.id.action_to_page, bundleOf("title" to "Action", "id" to "g1"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.page_fragment, activity.current())
        // The call must return false, and home is reached only after the looper idles, so going
        // back is deferred past the interstitial step rather than done inside the call.
        assertFalse(activity.onSupportNavigateUp())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.navigation_home, activity.current())
    }

    @Test
    fun backClosesTheOpenDrawerFirst() {
        val activity = start()
        activity.getNavController().navigate(R.id.action_to_page, bundleOf("title" to "Action", "id" to "g1"))
        // Opened without animation so the drawer is already fully open when the listener is
        // attached.
        activity.binding.container.openDrawer(GravityCompat.START, false)
        val states = ArrayList<Int>()
        activity.binding.container.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerStateChanged(newState: Int) { states.add(newState) }
        })
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // A single SETTLING state shows that back started closing the drawer. The page is still
        // current, so back was not also handed to navigation.
        assertEquals(listOf(DrawerLayout.STATE_SETTLING), states)
        assertEquals(R.id.page_fragment, activity.current())
    }

    @Test
    fun theSliderSwitchesTabs() {
        val activity = start()
        // Passing true as the second argument fires the item's click, which must move the nav
        // controller to settings.
        activity.binding.sliderView.setSelection(R.id.navigation_settings.toLong(), true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.navigation_settings, activity.current())
    }

    @Test
    fun aDeniedPermissionArrivesAsAnError() {
        val activity = start()
        // A denied result for the app's request code must reach PermissionResults as an error with
        // the message Permission denied.
        activity.onRequestPermissionsResult(PermissionCodes.REQUEST_CODE, arrayOf("android.permission.CAMERA"), intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Permission denied", PermissionResults.results.value!!.second!!.message)
        // Empty arrays, which Android sends when a request is cancelled, must also end as an error
        // rather than a grant.
        activity.onRequestPermissionsResult(PermissionCodes.REQUEST_CODE, arrayOf(), intArrayOf())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(PermissionResults.results.value!!.second != null)
    }
}
