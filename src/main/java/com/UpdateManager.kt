/*
 * Holds an activity's AppUpdateManager and the install-state listener of its running flexible
 * update; REQUEST_CODE tags the update flow that UpdateInfoListener starts.
 */
package com

import android.app.Activity
import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener

/**
 * Holds the Play app-update manager of an activity and the listener of a running flexible update.
 */
class UpdateManager(val activity: Activity) {
    /**
     * create is read once per construction, so replacing it changes only managers built
     * afterwards.
     */
    val appUpdateManager: AppUpdateManager = create(activity)
    var installStateListener: InstallStateUpdatedListener? = null

    companion object {
        /** Makes the app-update manager; Play's own unless replaced. */
        @JvmStatic
        var create: (Context) -> AppUpdateManager = AppUpdateManagerFactory::create

        const val REQUEST_CODE = 7002
    }
}
