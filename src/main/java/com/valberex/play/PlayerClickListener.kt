package com.valberex.play

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.m
import com.cartoontv.cartoononline.hd.R
import com.google.android.exoplayer2.ui.q0

class PlayerClickListener(private val playingActivity: PlayingActivity, private val action: Int) : View.OnClickListener {
    // 0 and 1: back buttons, 2 and 3: fullscreen buttons, any other: quality button
    override fun onClick(view: View) {
        when (action) {
            // Back and fullscreen come in pairs because each of the two player views has its own
            // button.
            0, 1 -> {
                playingActivity.onBackPressed()
            }
            2, 3 -> {
                playingActivity.toggleFullscreen()
            }
            else -> {
                // Track selection
                playingActivity.player.g0()
                val trackGroups = playingActivity.player.f0.h
                val trackSelectionDialogBuilder = q0(playingActivity, "Select", playingActivity.player, 2)
                val title = trackSelectionDialogBuilder.b
                val context = trackSelectionDialogBuilder.a
                var dialog: Dialog? = null
                // Only ClassNotFoundException falls through to the framework AlertDialog below.
                // Any other reflection failure is rethrown wrapped in IllegalStateException.
                try {
                    // the AppCompat dialog builder is used when it is available
                    val builderClass = m::class.java
                    val builder = builderClass
                        .getConstructor(Context::class.java, Int::class.javaPrimitiveType)
                        .newInstance(context, 0)
                    // The view is inflated from the builder's own context so that it matches the
                    // dialog.
                    val dialogView = LayoutInflater.from(builderClass.getMethod("getContext").invoke(builder) as Context)
                        .inflate(R.layout.exo_track_selection_dialog, null)
                    val okListener = trackSelectionDialogBuilder.a(dialogView)
                    builderClass.getMethod("setTitle", CharSequence::class.java).invoke(builder, title)
                    builderClass.getMethod("setView", View::class.java).invoke(builder, dialogView)
                    builderClass.getMethod("setPositiveButton", Int::class.javaPrimitiveType, DialogInterface.OnClickListener::class.java)
                        .invoke(builder, android.R.string.ok, okListener)
                    builderClass.getMethod("setNegativeButton", Int::class.javaPrimitiveType, DialogInterface.OnClickListener::class.java)
                        .invoke(builder, android.R.string.cancel, null)
                    dialog = builderClass.getMethod("create").invoke(builder) as Dialog
                } catch (e: ClassNotFoundException) {
                } catch (e: Exception) {
                    throw IllegalStateException(e)
                }
                // Reached only when the AppCompat path hit ClassNotFoundException.
                if (dialog == null) {
                    val builder = AlertDialog.Builder(context, 0)
                    val dialogView = LayoutInflater.from(builder.context)
                        .inflate(R.layout.exo_track_selection_dialog, null)
                    val okListener = trackSelectionDialogBuilder.a(dialogView)
                    dialog = builder.setTitle(title).setView(dialogView).setPositiveButton(android.R.string.ok, okListener)
                        .setNegativeButton(android.R.string.cancel, null).create()
                }
                // The !! holds because either branch assigns dialog or the method has already
                // thrown.
                dialog!!.show()
            }
        }

    }

}
