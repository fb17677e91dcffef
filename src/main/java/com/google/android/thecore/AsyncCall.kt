/*
 * Wraps an OkHttp call that is enqueued the moment the object is built, with a ResponseCallback
 * given this object, finish and future. Waiters either block on future or register callbacks, and
 * finish runs every callback registered so far.
 */
package com.google.android.thecore

import com.google.common.util.concurrent.SettableFuture
import okhttp3.Call
import okhttp3.Response
import okio.ByteString

/**
 * One running call shared by every caller of the same key; callbacks hear its end once.
 */
class AsyncCall(@Volatile var call: Call?) {
    /** Whether the body is read into [body]. */
    var enabled = true
    var body: ByteString? = null
    var response: Response? = null
    var exception: Exception? = null
    val future: SettableFuture<Response> = SettableFuture.create()
    private val callbacks = ArrayList<(AsyncCall) -> Unit>()
    private var done = false

    init {
        call?.enqueue(ResponseCallback(this, { finish() }, future))
    }

    /** Adds a callback; one added after the end runs at once. */
    fun addCallback(callback: (AsyncCall) -> Unit) {
        synchronized(callbacks) { if (!done) callbacks.add(callback).also { return } }
        callback(this)
    }

    private fun finish() {
        // done is set and the list copied under one lock, so each callback is either in this copy
        // or takes addCallback's run-at-once path, never both; the callbacks then run outside the
        // lock.
        val pending = synchronized(callbacks) { done = true; callbacks.toList() }
        pending.forEach { it(this) }
    }
}
