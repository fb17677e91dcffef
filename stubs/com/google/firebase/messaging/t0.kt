// Stand-in for a minified Firebase Messaging class (Firebase can't be had): the intent a being processed and the task
// b that m's branch 14 completes.
package com.google.firebase.messaging

import android.content.Intent
import com.google.android.gms.tasks.TaskCompletionSource

class t0(val a: Intent) {
    val b = TaskCompletionSource<Void>()
}
