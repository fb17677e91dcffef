/*
 * Hosts a WebView player above an episode grid. onCreate enables JavaScript, binds the "aPlayer"
 * interface to the shared PlayerBridge, wires the list and refresh listeners, then calls
 * loadEpisodeData. EpisodeMetadataHandler fills the grid and calls loadSource, and
 * SourceLoadHandler stores a PlayerConfig in the bridge and loads it. Both loaders call d?.b() on
 * both workers before starting a request. The stored config supplies the onStart and onStop
 * scripts.
 */
package com.valberex.web

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.room.t0
import com.CloseClickListener
import com.valberex.common.EpMetadata
import com.valberex.common.EpMetadataWorker
import com.valberex.databinding.ActivityWebPlayerBinding
import com.google.android.ad.callback.a
import com.google.android.ad.callback.c
import com.player.BlankWebViewClient
import com.player.PlayerBridge
import com.player.PlayerHost
import com.player.PlayerJsInterface
import com.caltetor.WebPlayerBaseActivity

/**
 * A [w] subclass that also implements [a] and [PlayerHost].
 *
 * This activity is responsible for managing a WebView for playback, fetching episode
 * metadata, loading video sources, and handling UI interactions within a RecyclerView.
 */
class WebPlayerActivity : WebPlayerBaseActivity(), a, PlayerHost {

    /**
     * Companion object holding static members.
     */
    companion object {
        const val DEFAULT_INDEX = 0

        /** Returns the view binding of [activity]; it must be set. */
        @JvmStatic
        fun requireBinding(activity: WebPlayerActivity): ActivityWebPlayerBinding =
            activity.binding!! as ActivityWebPlayerBinding
    }

    /** The bridge between the WebView and the activity, handling JS interfaces and state. */
    val bridge = PlayerBridge().also { it.host = this }

    /** Worker responsible for fetching episode metadata. */
    val episodeWorker = EpMetadataWorker()

    /** Worker responsible for fetching video source details. */
    val sourceWorker = SourceWorker()

    /** Adapter for populating the RecyclerView with episode data. */
    val episodeAdapter = EpisodeAdapter(this).also { it.setOnItemClickListener(PlayerClickListener(this)) }

    /**
     * Callback of [a]; nothing is done here.
     *
     * @param event The [c] object passed by the callback.
     */
    override fun b(event: c) {}

    /**
     * Handles back press events, specifically for transitioning out of fullscreen mode if active.
     */
    override fun onBackPressed() {
        // Sensor landscape is requested only by toggleFullscreen, so here it means fullscreen, and
        // back leaves fullscreen instead of closing the activity.
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            toggleFullscreen()
        } else {
            // Outside fullscreen, the base back-press is handed to e.j as a function reference, so
            // super.onBackPressed runs only when that reference is invoked.
            com.google.android.ad.interstitial.e.j(
                com.google.android.ad.interstitial.e.a_4,
                this,
                BackPressCoroutine(this)::invoke
            )
        }
    }

    /**
     * Calls the superclass's onBackPressed implementation.
     */
    fun superOnBackPressed() {
        // Exposes the base back-press to BackPressCoroutine, which cannot call super from outside
        // this class.
        super.onBackPressed()
    }

    /**
     * Toggles the fullscreen state of the activity.
     * Either hides system UI (immersive mode) and switches to landscape orientation,
     * or shows the system UI again and leaves the orientation unspecified.
     */
    fun toggleFullscreen() {
        // Unspecified counts as not fullscreen, so the first toggle after launch enters
        // fullscreen, and any other orientation exits.
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    // With immersive sticky, system bars shown by a swipe hide again without these
                    // flags being cleared.
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    /**
     * Handles configuration changes (like rotation).
     * Updates the WebView layout parameters to match the current orientation and manages the close button visibility.
     *
     * @param newConfig The new [Configuration] object.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The layout follows the requested orientation, not newConfig. In fullscreen the player
        // fills the height and the close button hides; otherwise the player returns to a 16:9 box.
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            ((binding!! as ActivityWebPlayerBinding).webView.layoutParams as ConstraintLayout.LayoutParams).apply {
                dimensionRatio = null
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }.let { (binding!! as ActivityWebPlayerBinding).webView.layoutParams = it }

            (binding!! as ActivityWebPlayerBinding).close.visibility = View.GONE
        } else {
            ((binding!! as ActivityWebPlayerBinding).webView.layoutParams as ConstraintLayout.LayoutParams).apply {
                dimensionRatio = "16:9"
                // Height 0 is match-constraint in ConstraintLayout, so the ratio derives the
                // height from the width; for example, 1080 px wide gives about 608 px tall.
                height = 0
            }.let { (binding!! as ActivityWebPlayerBinding).webView.layoutParams = it }

            (binding!! as ActivityWebPlayerBinding).close.visibility = View.VISIBLE
        }
    }

    /**
     * Initializes the activity, sets up the WebView, binds components, and starts loading data.
     *
     * @param savedInstanceState If the activity is being re-initialized, this contains the most recent data.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialize WebView if it doesn't exist (though layout should provide it)
        val webView = (binding!! as ActivityWebPlayerBinding).webView ?: WebView(this)
        // JavaScript must be enabled for the aPlayer interface and the source's scripts to work.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Removing before adding leaves a single aPlayer binding if this WebView is set up again.
        webView.removeJavascriptInterface("aPlayer")
        webView.addJavascriptInterface(PlayerJsInterface(bridge), "aPlayer")
        bridge.webView = webView

        // Configure basic listeners and UI components
        (binding!! as ActivityWebPlayerBinding).swipeRefreshLayout.setOnRefreshListener(PlayerClickListener(this))

        (binding!! as ActivityWebPlayerBinding).recycleView.apply {
            // The span count comes from episodeWorker.d?.e when that is an EpMetadata, otherwise
            // 1. EpisodeMetadataHandler updates it when new metadata arrives.
            layoutManager = GridLayoutManager(
                context,
                (episodeWorker.d?.e as EpMetadata?)?.spanCount ?: 1
            )
            adapter = episodeAdapter
        }

        // Set close button behavior
        (binding!! as ActivityWebPlayerBinding).close.setOnClickListener(
            CloseClickListener(this, 5)
        )

        loadEpisodeData()
    }

    /**
     * Fetches the episode metadata (span count, sources) from the server.
     */
    fun loadEpisodeData() {
        (binding!! as ActivityWebPlayerBinding).swipeRefreshLayout.isRefreshing = true
        sourceWorker.d?.b()
        episodeWorker.d?.b()

        // The episode entity comes from the launching intent under "id", and a missing extra
        // throws, so the activity must be started with it.
        val entity = intent.extras!!.getParcelable<t0>("id")!!
        // EpisodeMetadataHandler receives the result and clears the spinner set above, on success
        // or failure.
        com.google.android.api3.e.e(episodeWorker, entity, null, false, 6).d(EpisodeMetadataHandler(this))
    }

    /**
     * Fetches the specific video source details for a given episode entity.
     *
     * @param id The episode entity for which to fetch the source.
     */
    fun loadSource(id: t0) {
        (binding!! as ActivityWebPlayerBinding).swipeRefreshLayout.isRefreshing = true
        sourceWorker.d?.b()
        episodeWorker.d?.b()

        com.google.android.api3.e.e(sourceWorker, id, null, false, 6).d(
            SourceLoadHandler(
                this,
                id
            )
        )
    }

    /** Lifecycle callback for destroying the activity. Cleans up WebView and workers. */
    override fun onDestroy() {
        // The bridge drops its host and WebView before the workers are touched, so a late
        // SourceLoadHandler finds no WebView and skips loading.
        bridge.host = null
        bridge.webView?.let {
            it.removeJavascriptInterface("aPlayer")
            // The blank client replaces PlayerWebViewClient, which holds the old PlayerConfig.
            it.webViewClient = BlankWebViewClient()
            it.stopLoading()
        }
        bridge.webView = null

        sourceWorker.d?.b()
        episodeWorker.d?.b()

        super.onDestroy()
    }

    /** Lifecycle callback when the activity starts. Executes start-up JavaScript if it exists. */
    override fun onStart() {
        super.onStart()

        // This runs only after a source has loaded, since config is assigned only in
        // SourceLoadHandler.
        bridge.let { bridge ->
            bridge.config?.let { data ->
                data.onActivityStart?.let {
                    // ScriptResultLogger receives the script's result; onStart passes 1 and onStop
                    // passes 2.
                    bridge.webView?.evaluateJavascript(it, com.google.android.api3.modules.webview.ScriptResultLogger(1))
                }
            }
        }
    }

    /** Lifecycle callback when the activity stops. Executes stop JavaScript if it exists. */
    override fun onStop() {
        super.onStop()

        bridge.let { bridge ->
            bridge.config?.let { data ->
                data.onActivityStop?.let {
                    // Mirrors onStart and is skipped when there is no config, no stop script or no
                    // WebView.
                    bridge.webView?.evaluateJavascript(it, com.google.android.api3.modules.webview.ScriptResultLogger(2))
                }
            }
        }
    }
}
