/*
 * Reads its layout id from the arguments and wires that layout's rating_bar, button_submit and
 * button_cancel; a layout missing any of them makes requireViewById throw in onViewCreated.
 */
package com.rating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import androidx.fragment.app.DialogFragment
import com.cartoontv.cartoononline.hd.R
import com.google.android.thecore.UrlOpener

/**
 * Asks for a rating with the layout given under "layout": a high rating opens the store page, a low one
 * just closes.
 */
class RatingDialog : DialogFragment() {
    /**
     * requireArguments throws when the dialog was created without arguments; a missing "layout"
     * key reads as 0, which inflate cannot resolve.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(requireArguments().getInt("layout"), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val stars = view.requireViewById<RatingBar>(R.id.rating_bar)
        view.requireViewById<View>(R.id.button_submit).setOnClickListener {
            // The threshold is inclusive: 4 or 5 stars open the store page for this app's own
            // package, 3.5 does not; the dialog closes either way.
            if (stars.rating >= HIGH_RATING) UrlOpener.openPlayStore(requireContext(), requireContext().packageName, null)
            dismiss()
        }
        view.requireViewById<View>(R.id.button_cancel).setOnClickListener { dismiss() }
    }

    companion object {
        const val HIGH_RATING = 4f
    }
}
