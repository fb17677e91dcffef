package com.google.android.api3

import androidx.room.t0

/** Starts a call of this worker; see [e.e]. */
fun Worker<*>.execute(params: t0? = null, previous: c? = null, forceRefresh: Boolean = false): m0 =
    e.e(this, params, previous, forceRefresh, 0)

/** Starts a call of this worker with the params of its last call; answers always arrive on the main thread. */
fun Worker<*>.load(synchronized: Boolean = true): m0 = execute()
