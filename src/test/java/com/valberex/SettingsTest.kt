/*
 * Checks the settings tab under Robolectric. It covers what each row opens when clicked, which
 * rows the server config shows or hides, and the notice banner with its dialog and its failure
 * case. @Before starts the server and a fresh MainActivity. settings switches to the tab and binds
 * FragSetBinding to the parent of the rating row. opened takes the next activity launch the shadow
 * recorded, so each call consumes one started intent.
 */
package com.valberex

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.cartoontv.cartoononline.hd.R
import com.valberex.databinding.FragSetBinding
import com.valberex.server.ContentServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        ContentServer.start()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun settings(): FragSetBinding {
        activity.binding.navView.selectedItemId = R.id.navigation_settings
        waitUntil { activity.findViewById<View>(R.id.view_rating) != null }
        // bind throws if any view the binding needs is missing under this parent.
        return FragSetBinding.bind(activity.findViewById<View>(R.id.view_rating)!!.parent as View)
    }

    /**
     * nextStartedActivity removes the intent it returns, so a second call sees the next launch or
     * null.
     */
    private fun opened(): Intent = shadowOf(activity).nextStartedActivity

    /**
     * Collects the text of every TextView in the tree depth first, so dialog contents can be
     * matched without knowing the dialog's layout.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    @Test
    fun eachRowDoesItsJob() {
        val set = settings()
        set.viewRating.performClick()
        assertEquals("https://play.google.com/store/apps/details?id=com.cartoontv.cartoononline.hd", opened().data.toString())
        set.viewShare.performClick()
        // Sharing goes through a chooser, and the real share intent sits inside it as
        // EXTRA_INTENT.
        val chooser = opened()
        assertEquals("Share via Cartoon Online", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        assertEquals("https://play.google.com/store/apps/details?id=com.cartoontv.cartoononline.hd",
            chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        set.viewAbout.performClick()
        // The name and version must appear together in a single TextView, on two lines.
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Cartoon Online\nVersion: 1.0"))
    }

    @Test
    fun theConfigShowsItsRowsAndHidesTheRest() {
        val set = settings()
        // Row visibility follows config that loads after the tab opens, so the test waits for the
        // DMCA row first.
        waitUntil { set.viewDMCA.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, set.viewTOS.visibility)
        assertEquals(View.GONE, set.viewPP.visibility)
        set.viewContactUs.performClick()
        // Contact opens a mailto intent for the configured address.
        assertEquals("mailto:contact@example.com", opened().data.toString())
        set.viewDMCA.performClick()
        assertEquals("http://127.0.0.1:18765/dmca", opened().data.toString())
    }

    @Test
    fun theNoticeShowsItsBannerAndDialog() {
        val set = settings()
        waitUntil { set.viewNotice.visibility == View.VISIBLE }
        // The title and subtitle share one view, split by a newline, and the badge text is 2.
        assertEquals("Notice\nNews", set.textViewNotice.text.toString())
        assertEquals("2", set.textViewNoticeBadge.text.toString())
        set.viewNotice.performClick()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertTrue(texts(dialog.window!!.decorView).containsAll(listOf("Notice", "A new version is out.")))
        // The negative button reads Later, and the positive one opens the notice link.
        assertEquals("Later", dialog.getActionButton(WhichButton.NEGATIVE).text.toString())
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        assertEquals("http://127.0.0.1:18765/notice", opened().data.toString())
    }

    @Test
    fun aNoticeFailureLeavesTheBannerHidden() {
        // The startup NOTICE request must be logged first, so the armed failure hits the next
        // request, the one the settings tab makes.
        waitUntil { ContentServer.requests.any { it.path == "/api/NOTICE" } }
        ContentServer.failNext = "NOTICE"
        val set = settings()
        // Once failNext reads null the failure has been served. The sleep and the extra wait give
        // its handling time to finish before the banner is checked.
        waitUntil { ContentServer.failNext == null }
        Thread.sleep(200)
        waitUntil { true }
        assertFalse(set.viewNotice.visibility == View.VISIBLE)
    }
}
