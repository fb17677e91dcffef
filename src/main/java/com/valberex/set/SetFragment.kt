/*
 * Builds the settings screen from row listeners, a remote config fetch tied to the view lifecycle,
 * and a notice card. The notice load starts in onCreate, before any view exists, and is kept in
 * noticeLoader. showNotice runs from initView to draw a result that has already arrived. It also
 * runs from NoticeCallback when the load finishes later. The loader's b() is called when the view
 * is destroyed and before a new load replaces the old one.
 */
package com.valberex.set

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.valberex.databinding.FragSetBinding
import com.valberex.play.ClickListener
import com.google.android.api3.m0
import com.google.android.api3.load
import com.google.android.api3.notice.NoticeResponse
import com.google.android.api3.notice.NoticeWorker
import com.google.android.api3.rconfig.RemoteConfigWorker
import com.caltetor.BindingViewModelFragment

class SetFragment : BindingViewModelFragment<FragSetBinding>() {

    private val noticeWorker = NoticeWorker()

    /**
     * Holds the notice load across view rebuilds; its e value is read as the notice result.
     */
    private var noticeLoader : m0? = null

    override fun initView(view: View) {
        binding.viewRating.setOnClickListener(SetClickListener(this, 0))
        binding.viewShare.setOnClickListener(SetClickListener(this, 1))
        binding.viewAbout.setOnClickListener(SetClickListener(this, 2))

        val noticeViewModel = viewModel.value
        // Passing viewLifecycleOwner ties the config fetch to the view, not to the fragment.
        RemoteConfigWorker.fetchConfig(noticeViewModel.remoteConfigWorkerLazy.value, viewLifecycleOwner, RemoteConfigHandler(this))

        // This draws a notice that finished loading before the view was created.
        showNotice()
    }

    fun showNotice() {
        // Returns early while the loader or its e is null, so a call made before the load finishes
        // changes nothing.
        val r = noticeLoader?.e as NoticeResponse? ?: return

        binding.viewNotice.isVisible = true
        binding.textViewNotice.text = r.title
        // append puts the subtitle on a new line after the title that was just set.
        binding.textViewNotice.append("\n${r.subTitle}")
        binding.viewNotice.setOnClickListener(ClickListener(this, 1, r))

        // A badge of zero leaves the badge view untouched, so it keeps its layout state.
        if (r.badge != 0L) {
            binding.textViewNoticeBadge.isVisible = true
            binding.textViewNoticeBadge.text = r.badge.toString()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        run {
            // b() is called on any earlier loader before a new one replaces it.
            noticeLoader?.b()
            val loader = noticeWorker.load(synchronized = true)
            loader.d(NoticeCallback(this))
            noticeLoader = loader
        }
    }

    override fun onDestroyView() {
        // The loader's b() is called when the view is torn down, before the superclass runs.
        noticeLoader?.b()
        super.onDestroyView()
    }
}
