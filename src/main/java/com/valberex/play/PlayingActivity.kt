/*
 * Plays one episode: onCreate builds an ExoPlayer, reads the "id" extra into json and calls
 * loadEpisode, which submits json to epMetadataWorker with DetailListener attached. Tapping a row
 * in SourceAdapter's grid reaches selectSource, which marks that row active and submits it to
 * sourceWorker with PlaybackListener2 attached. playerView and fullPlayerView share the one
 * player, and toggleFullscreen moves it between them. The activity registers itself with
 * player.addListener. Most overrides are empty, while G writes the quality label, c toasts errors
 * and l drives the refresh spinner.
 */
package com.valberex.play

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.room.t0
import com.valberex.common.EpMetadataWorker
import com.valberex.databinding.ActivityPlayingBinding
import com.cartoontv.cartoononline.hd.R
import com.example.android.uamp.DataSourceFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.e3
import com.google.android.exoplayer2.h2
import com.google.android.exoplayer2.h3
import com.google.android.exoplayer2.i3
import com.google.android.exoplayer2.j3
import com.google.android.exoplayer2.j4
import com.google.android.exoplayer2.k2
import com.google.android.exoplayer2.k3
import com.google.android.exoplayer2.l3
import com.google.android.exoplayer2.trackselection.b0
import com.google.android.exoplayer2.video.h0
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.gms.internal.consent_sdk.o1
import com.caltetor.BaseActivity

class PlayingActivity : BaseActivity<ActivityPlayingBinding>(), j3, com.google.android.ad.aoa.a {

    /**
     * Both lateinit fields are assigned at the top of onCreate; onDestroy and the click listeners
     * use player, so nothing may reach them earlier.
     */
    lateinit var dataSourceFactory: DefaultDataSource.Factory
    lateinit var player: ExoPlayer

    /**
     * Value of the "id" extra, read once in onCreate; every loadEpisode, including
     * pull-to-refresh, resubmits this same value.
     */
    lateinit var json: t0

    val epMetadataWorker: EpMetadataWorker = EpMetadataWorker()
    val sourceWorker: SourceWorker = SourceWorker()
    /**
     * Despite its name, onCreate passes it to DefaultDataSource.Factory as the base factory that
     * the player's media source factory loads through.
     */
    val eventLogger = DataSourceFactory()
    /**
     * PlaybackListener routes row taps to selectSource, which flips the rows' active flags and
     * calls notifyDataSetChanged on this adapter.
     */
    val adapter: SourceAdapter = SourceAdapter(
        this
    ).apply { setOnItemClickListener(PlaybackListener(this@PlayingActivity)) }

    override fun a(value: Int) = Unit
    override fun A(value: h2, reason: Int) = Unit
    override fun B(value: Boolean) = Unit
    override fun C(value: List<*>) = Unit
    override fun D(index: Int, value: Boolean) = Unit
    override fun E(value: com.google.android.exoplayer2.w) = Unit
    override fun F() = Unit
    override fun G(videoSize: h0) {
        // The label is videoSize.height followed by "p"; for example, 720 gives "720p".
        val quality = videoSize.height.toString() + "p"
        // Both views get the label because the player moves between them; ?. skips a layout
        // without text_view_quality.
        binding!!.playerView.findViewById<TextView>(R.id.text_view_quality)?.text = quality
        binding!!.fullPlayerView.findViewById<TextView>(R.id.text_view_quality)?.text = quality
    }

    override fun I(value: b0) = Unit
    override fun J(first: Int, second: Int) = Unit
    override fun K(value: e3) = Unit
    override fun b(value: com.google.android.ad.aoa.c) = Unit
    override fun c(error: com.google.android.exoplayer2.w) {
        (error.cause as? HttpDataSource.HttpDataSourceException)?.let { it.dataSpec.uri }
        // localizedMessage is appended as is, so an error without a message shows the error text
        // followed by "null".
        Toast.makeText(this, getString(R.string.player_error_msg) + error.localizedMessage, Toast.LENGTH_LONG).show()
    }

    override fun d(value: j4) = Unit
    override fun f(value: Boolean) = Unit
    override fun h(value: h3) = Unit
    override fun j(index: Int, value: Boolean) = Unit
    override fun l(state: Int) {
        // The spinner shows only while state equals 2; any other state hides it, which is how the
        // spinner turned on by loadEpisode or selectSource ends.
        binding!!.swipeRefreshLayout.isRefreshing = state == 2
    }

    override fun m(value: com.google.android.exoplayer2.text.e) = Unit
    override fun n(value: com.google.android.exoplayer2.v) = Unit
    override fun o(value: Int, before: k3, after: k3) = Unit
    override fun p(value: k2) = Unit
    override fun q(value: Boolean) = Unit
    override fun Q(value: Boolean) = Unit
    override fun r(value: com.google.android.exoplayer2.metadata.c) = Unit
    override fun s(first: l3, second: i3) = Unit
    override fun t(index: Int, value: Boolean) = Unit
    override fun u(value: Int) = Unit
    override fun v(value: Int) = Unit
    override fun x() = Unit
    override fun z() = Unit

    override fun onDestroy() {
        // The listener goes first, so state changes caused by stop and clearMediaItems don't reach
        // l, which touches the binding; release comes last because the player can't be used after
        // it.
        player.removeListener(this)
        player.stop()
        player.clearMediaItems()
        player.release()

        epMetadataWorker.h()
        sourceWorker.h()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // playerView is hidden only in fullscreen, so back first leaves fullscreen and closes the
        // activity only from the normal layout.
        if (binding!!.playerView.visibility == View.VISIBLE)
            super.onBackPressed()
        else toggleFullscreen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataSourceFactory = DefaultDataSource.Factory(this, eventLogger)
        val renderFactory = com.google.android.exoplayer2.DefaultRenderersFactory(this)
        val extractorsFactory = com.google.android.exoplayer2.extractor.DefaultExtractorsFactory()
        val mediaSourceFactory = com.google.android.exoplayer2.source.DefaultMediaSourceFactory(
            dataSourceFactory,
            extractorsFactory
        )
        val trackSelector = com.google.android.exoplayer2.trackselection.DefaultTrackSelector(this)
        val defaultLoadControl = com.google.android.exoplayer2.DefaultLoadControl()
        val bandwidthMeter: DefaultBandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(this)
        val clock = com.google.android.exoplayer2.util.Clock.DEFAULT
        // This Builder overload takes every component explicitly, so the components created above
        // are used instead of the builder's own defaults.
        val builder = ExoPlayer.Builder(
            this,
            renderFactory,
            mediaSourceFactory,
            trackSelector,
            defaultLoadControl,
            bandwidthMeter,
            com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector(clock)
        )
        // seek back and forward by 10 seconds
        builder.setSeekBackIncrementMs(10000L)
        builder.setSeekForwardIncrementMs(10000L)

        player = builder.build()
        // Playback starts by itself once a source is prepared; onStop turns this off, pausing the
        // player when the activity leaves the screen.
        player.playWhenReady = true
        player.addListener(this)

        binding!!.playerView.player = player
        // A missing extras bundle or "id" value throws here, so the activity can't open without
        // one.
        json = intent.extras!!.getParcelable<t0>("id")!!
        // Codes 0 and 2 go to playerView's buttons and 1 and 3 to fullPlayerView's; ?. skips any
        // button a layout lacks.
        binding!!.playerView.findViewById<View>(R.id.image_view_top_left)?.setOnClickListener(
            PlayerClickListener(
                this,
                0
            )
        )
        binding!!.fullPlayerView.findViewById<View>(R.id.image_view_top_left)
            ?.setOnClickListener(PlayerClickListener(this, 1))
        binding!!.playerView.findViewById<View>(R.id.exo_fullscreen_button)
            ?.setOnClickListener(PlayerClickListener(this, 2))
        binding!!.fullPlayerView.findViewById<View>(R.id.exo_fullscreen_button)
            ?.setOnClickListener(PlayerClickListener(this, 3))
        binding!!.fullPlayerView.findViewById<ImageView>(R.id.exo_fullscreen_icon)
            ?.setImageResource(R.drawable.ic_fullscreen_close)

        binding!!.swipeRefreshLayout.setOnRefreshListener(PlaybackListener(this))

        // The column count is read through sourceWorker.d?.e as a PlayResponse; if either step is
        // null, the grid gets 1 column.
        binding!!.recycleView.layoutManager = GridLayoutManager(this, (sourceWorker.d?.e as PlayResponse?)?.spanCount ?: 1)
        binding!!.recycleView.adapter = adapter
        binding!!.qualityButton.setOnClickListener(PlayerClickListener(this, 4))
        loadEpisode()
    }

    override fun onStop() {
        super.onStop()
        player.playWhenReady = false
    }

    /**
     * Turns the spinner on, calls h() on both workers, then hands epMetadataWorker and json to e.e
     * with DetailListener attached via d; onCreate and pull-to-refresh both call it.
     */
    fun loadEpisode() {
        Toast.makeText(this, getString(R.string.loading), Toast.LENGTH_LONG).show()
        binding!!.swipeRefreshLayout.isRefreshing = true
        epMetadataWorker.h()
        sourceWorker.h()
        com.google.android.api3.e.e(epMetadataWorker, json, null, false, 6).d(DetailListener(this))
    }

    /**
     * Swaps which view is visible and which holds the player. Entering fullscreen hides the system
     * bars with sticky immersive flags and locks to sensor landscape; leaving clears the flags to
     * 0 and unlocks orientation.
     */
    fun toggleFullscreen() {
        if (binding!!.fullPlayerView.visibility == View.VISIBLE) {
            binding!!.fullPlayerView.visibility = View.GONE
            binding!!.playerView.visibility = View.VISIBLE
            window.decorView.systemUiVisibility = 0
            // If both bindings were the same view, setting the player and then nulling the other
            // would leave that view with no player, so the swap is skipped.
            if (binding!!.fullPlayerView != binding!!.playerView) {
                binding!!.playerView.player = player
                binding!!.fullPlayerView.player = null
            }
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

        } else {
            binding!!.fullPlayerView.visibility = View.VISIBLE
            binding!!.playerView.visibility = View.GONE
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            if (binding!!.fullPlayerView != binding!!.playerView) {
                binding!!.fullPlayerView.player = player
                binding!!.playerView.player = null
            }
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
    }

    companion object {
        fun getBinding(activity: PlayingActivity) = activity.binding!!

        fun selectSource(activity: PlayingActivity, source: t0) {
            Toast.makeText(activity, activity.getString(R.string.loading), Toast.LENGTH_LONG).show()
            activity.binding!!.swipeRefreshLayout.isRefreshing = true

            // only the chosen source stays marked as active
            val adapter = activity.adapter
            for (item in adapter.data)
                o1.d(o1.n(item), false)
            o1.d(source.a, true)
            // Every row is rebound because both the old and the new active rows change color in
            // SourceAdapter.
            adapter.notifyDataSetChanged()

            val sourceWorker = activity.sourceWorker
            sourceWorker.h()
            activity.epMetadataWorker.h()
            com.google.android.api3.e.e(sourceWorker, source, null, false, 6).d(PlaybackListener2(activity))
        }
    }
}
