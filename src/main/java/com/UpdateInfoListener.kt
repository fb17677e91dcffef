/*
 * Reacts to the update info it is given. When a flexible update is available, it registers an
 * install-state listener on the manager's AppUpdateManager and stores that listener in the
 * manager. It then starts the update flow for the activity. The listener completes the update once
 * the download has finished.
 */
package com

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * Starts a flexible update when one is available, and installs it once downloaded.
 */
class UpdateInfoListener(private val manager: UpdateManager, private val activity: Activity) : (AppUpdateInfo) -> Unit {
    override fun invoke(info: AppUpdateInfo) {
        // Returns without doing anything unless the update is both available and allowed as a
        // flexible one.
        if (info.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE || !info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) return
        val listener = InstallStateUpdatedListener { state ->
            if (state.installStatus() == InstallStatus.DOWNLOADED) manager.appUpdateManager.completeUpdate()
        }
        manager.installStateListener = listener
        manager.appUpdateManager.registerListener(listener)
        manager.appUpdateManager.startUpdateFlowForResult(
            info, activity, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE), UpdateManager.REQUEST_CODE
        )
    }
}
