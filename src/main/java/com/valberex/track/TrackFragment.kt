/*
 * Shows a movie's episode grid. initView takes the t0 argument, wires TrackListener for refresh
 * and taps, sizes the grid and calls loadData. loadData asks trackWorker for details and hands the
 * outcome to TrackResponseHandler. onDestroyView calls trackWorker.d?.b(), and onResume counts
 * resumes in RatingCounter preferences and may show a RatingDialog.
 */
package com.valberex.track

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.room.t0
import com.valberex.databinding.FragTrackBinding
import com.cartoontv.cartoononline.hd.R
import com.google.android.gms.internal.consent_sdk.o1
import com.google.android.thecore.w
import com.rating.RatingCounter
import com.rating.RatingDialog
import com.caltetor.BindingViewModelFragment
import com.caltetor.NavigationActivity
import kotlinx.coroutines.n0

class TrackFragment : BindingViewModelFragment<FragTrackBinding>() {
    /**
     * The worker is created with the fragment, so it outlives view recreation, and initView can
     * reuse trackWorker.d?.e from an earlier view for its column count.
     */
    val trackWorker = TrackWorker()

    /**
     * Assigned in initView, so reading it earlier, for example from EpisodeAdapter.convert, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var moviesObj: t0

    /**
     * The fragment is passed as this@TrackFragment because, inside apply, this refers to the
     * adapter.
     */
    val episodeAdapter = EpisodeAdapter(this).apply {
        setOnItemClickListener(TrackListener(this@TrackFragment))
    }

    override fun initView(view: View) {
        // The argument must be a t0, or this cast throws ClassCastException.
        moviesObj = argumentLazy.value as t0

        // TrackListener instances are separate for refresh and item taps but hold no state other
        // than the fragment.
        binding!!.swipeRefreshLayout.setOnRefreshListener(TrackListener(this))
        binding!!.recycleView.apply {
            // Until a response exists, or when spanCount is null, the grid uses DEFAULT_COL (1)
            // column.
            layoutManager = GridLayoutManager(
                this@TrackFragment.requireContext(),
                (trackWorker.d?.e as TrackDetailResponse?)?.spanCount ?: DEFAULT_COL
            )
            adapter = episodeAdapter
        }

        loadData()
    }

    fun loadData() {
        // The spinner is turned on before the request is made.
        binding!!.swipeRefreshLayout.isRefreshing = true
        trackWorker.h()
        trackWorker.e(moviesObj).d(TrackResponseHandler(this))
    }

    override fun onDestroyView() {
        trackWorker.d?.b()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        w.b(this)?.let {
            if (it is NavigationActivity) {
                w.a(it)?.let { activity ->
                    val ratingHow = it.viewModelLazy.value.remoteConfigWorkerLazy.value.d?.e?.b?.let { obj ->
                        n0.h(obj.a, "RATING_HOW")
                    }?.toInt()
                        ?: DEFAULT_RATING_TRIGGER
                    // Defaults to false, so the dialog cannot be dismissed by back or an outside
                    // touch unless the config enables it.
                    val ratingCancelable = it.viewModelLazy.value.remoteConfigWorkerLazy.value.d?.e?.b?.let { obj ->
                        o1.i(obj, "RATING_CANCELABLE")
                    } ?: false

                    // Show the rating dialog on every ratingHow-th resume
                    if (w.a(activity) != null) {
                        val preferences = RatingCounter.preferences
                        // The stored count goes up on every resume that reaches this point,
                        // whether or not the dialog is shown.
                        val triggerCount = preferences.getInt("TRIGGER_COUNT", 0) + 1
                        // With ratingHow 5, counts 5, 10 and 15 show the dialog. A value of 0 or
                        // less never shows it and also avoids division by zero, and triggerCount >
                        // 0 fails only after the stored Int overflows.
                        if (ratingHow > 0 && triggerCount > 0 && triggerCount % ratingHow == 0) {
                            val ratingDialog = RatingDialog()
                            ratingDialog.arguments = Bundle().apply {
                                putInt("layout", R.layout.dialog_rating)
                            }
                            // isCancelable on the DialogFragment is carried over to the dialog it
                            // creates.
                            ratingDialog.isCancelable = ratingCancelable
                            ratingDialog.dialog?.setCancelable(ratingCancelable)
                            ratingDialog.show(activity.supportFragmentManager, ratingDialog.tag)
                        }
                        // Saved with apply() after the check, so the next resume starts from this
                        // count.
                        preferences.edit().putInt("TRIGGER_COUNT", triggerCount).apply()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Fallback column count for the episode grid.
         */
        const val DEFAULT_COL = 1
        /**
         * Number of resumes between rating dialogs when RATING_HOW is unavailable.
         */
        const val DEFAULT_RATING_TRIGGER = 5
        /**
         * Throws NullPointerException if called while the view binding is null.
         */
        fun bindingOf(fragment: TrackFragment) = fragment.binding!!
    }
}
