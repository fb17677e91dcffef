/*
 * Pairs a NavigationActivity with a HUD slot that starts empty; nothing here shows or dismisses
 * it.
 */
package com.caltetor

import com.kaopiz.kprogresshud.KProgressHUD

/** Holds the activity's wait dialog while it shows. */
class DialogHolder(val activity: NavigationActivity) {
    var hud: KProgressHUD? = null
}
