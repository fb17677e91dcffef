/*
 * Handles player button taps by the action code given at construction: back, fullscreen toggle, or
 * a video quality dialog. The dialog is built through AppCompat's AlertDialog.Builder, looked up
 * by reflection, or through the platform builder when that lookup throws ClassNotFoundException.
 * Both paths inflate the same layout and pass it to setUpDialogView, which fills the track view
 * from the player's current tracks and returns the OK handler that writes the choice back into
 * player.trackSelectionParameters.
 */
package com.valberex.play

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import com.cartoontv.cartoononline.hd.R
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ui.TrackSelectionView

class PlayerClickListener(private val playingActivity: PlayingActivity, private val action: Int) : View.OnClickListener {
    // 0 and 1: back buttons, 2 and 3: fullscreen buttons, any other: quality button
    override fun onClick(view: View) {
        when (action) {
            0, 1 -> {
                // In fullscreen, PlayingActivity.onBackPressed only leaves fullscreen, so the back
                // icon there doesn't close the activity.
                playingActivity.onBackPressed()
            }
            2, 3 -> {
                playingActivity.toggleFullscreen()
            }
            else -> {
                // Track selection
                val title = "Select"
                val context = playingActivity
                var dialog: Dialog? = null
                try {
                    // the AppCompat dialog builder is used when it is available
                    val builderClass = androidx.appcompat.app.AlertDialog.Builder::class.java
                    val builder = builderClass
                        .getConstructor(Context::class.java, Int::class.javaPrimitiveType)
                        .newInstance(context, 0)
                    // Inflating from the builder's context gives the layout the dialog's theme
                    // rather than the activity's.
                    val dialogView = LayoutInflater.from(builderClass.getMethod("getContext").invoke(builder) as Context)
                        .inflate(R.layout.exo_track_selection_dialog, null)
                    val okListener = setUpDialogView(dialogView)
                    builderClass.getMethod("setTitle", CharSequence::class.java).invoke(builder, title)
                    builderClass.getMethod("setView", View::class.java).invoke(builder, dialogView)
                    builderClass.getMethod("setPositiveButton", Int::class.javaPrimitiveType, DialogInterface.OnClickListener::class.java)
                        .invoke(builder, android.R.string.ok, okListener)
                    builderClass.getMethod("setNegativeButton", Int::class.javaPrimitiveType, DialogInterface.OnClickListener::class.java)
                        .invoke(builder, android.R.string.cancel, null)
                    dialog = builderClass.getMethod("create").invoke(builder) as Dialog
                } catch (e: ClassNotFoundException) {
                } catch (e: Exception) {
                    // Other reflection failures, such as a missing method, are rethrown instead of
                    // falling back to the platform builder.
                    throw IllegalStateException(e)
                }
                // Null here only after ClassNotFoundException, since the other path either
                // assigned dialog or threw.
                if (dialog == null) {
                    val builder = AlertDialog.Builder(context, 0)
                    val dialogView = LayoutInflater.from(builder.context)
                        .inflate(R.layout.exo_track_selection_dialog, null)
                    val okListener = setUpDialogView(dialogView)
                    dialog = builder.setTitle(title).setView(dialogView).setPositiveButton(android.R.string.ok, okListener)
                        .setNegativeButton(android.R.string.cancel, null).create()
                }
                dialog!!.show()
            }
        }

    }

    /**
     * Fills the dialog's track selection view with the player's video tracks; the returned
     * listener applies the choice to the player when OK is pressed.
     */
    private fun setUpDialogView(dialogView: View): DialogInterface.OnClickListener {
        val player = playingActivity.player
        val selectionView = dialogView.findViewById<TrackSelectionView>(R.id.exo_track_selection_view)!!
        // Only video groups are offered, so the dialog never changes audio or text selections.
        val groups = player.currentTracks.groups.filter { it.type == C.TRACK_TYPE_VIDEO }
        val parameters = player.trackSelectionParameters
        selectionView.setAllowAdaptiveSelections(true)
        // The view starts with video disabled if the parameters already disable it, and preselects
        // the current overrides limited to these groups.
        selectionView.init(groups, parameters.disabledTrackTypes.contains(C.TRACK_TYPE_VIDEO),
            TrackSelectionView.filterOverrides(parameters.overrides, groups, false), null, null)
        // The view is read only on OK; Cancel has a null listener and leaves the parameters
        // unchanged.
        return DialogInterface.OnClickListener { _, _ ->
            val builder = player.trackSelectionParameters.buildUpon().clearOverridesOfType(C.TRACK_TYPE_VIDEO)
                .setTrackTypeDisabled(C.TRACK_TYPE_VIDEO, selectionView.isDisabled)
            // Old video overrides were cleared above, so the chosen ones replace rather than add
            // to them; the rebuilt immutable parameters take effect only once assigned back.
            selectionView.overrides.values.forEach { builder.addOverride(it) }
            player.trackSelectionParameters = builder.build()
        }
    }
}
