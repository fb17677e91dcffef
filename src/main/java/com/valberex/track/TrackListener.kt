package com.valberex.track

import android.view.View
import androidx.swiperefreshlayout.widget.n
import com.chad.library.adapter.base.e
import com.chad.library.adapter.base.listener.a
import com.google.android.thecore.w
import kotlinx.coroutines.n0

class TrackListener(val fragment: TrackFragment) : n, a {
    override fun c() {
        fragment.loadData()
    }

    /**
     * Taps are ignored when w.b(fragment) returns null.
     */
    override fun b(adapter: e<*, *>, view: View, i: Int) {
        w.b(fragment)?.let {
            val item = (adapter as EpisodeAdapter).b[i]
            // Once the view is destroyed this throws, and no task is launched.
            val lifecycleOwner = fragment.O
                ?: throw IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()")
            n0.l(
                com.google.android.play.core.appupdate.d.w(lifecycleOwner),
                null,
                OpenEpisodeTask(it, fragment, item, null),
                3
            )
        }
    }
}
