/*
 * Opens an episode's player. It uses WebPlayerActivity when the item's "player" value is "wv" and
 * PlayingActivity otherwise, and passes the whole item as the "id" extra.
 */
package com.valberex.track

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.room.t0
import com.valberex.play.PlayingActivity
import com.valberex.web.WebPlayerActivity
import com.google.android.gms.internal.consent_sdk.o1
import com.google.android.thecore.w

fun launchPlayer(activity: FragmentActivity, item: t0) {
    // Nothing is launched when w.a(activity) returns null.
    w.a(activity) ?: return

    val intent = if (o1.p(o1.n(item), "player") == "wv")
        Intent(activity, WebPlayerActivity::class.java)
    else
        Intent(activity, PlayingActivity::class.java)
    intent.putExtra("id", item)
    activity.startActivity(intent)
}
