package com.google.android.thecore

import com.google.common.util.concurrent.SettableFuture
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Completes both the AsyncCall and the future. callback always sees the filled holder before the
 * future completes.
 */
class ResponseCallback(
    private val holder: AsyncCall,
    private val callback: ((AsyncCall)->Unit)?,
    private val future: SettableFuture<Response>,
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        holder.exception = e
        callback?.invoke(holder)
        holder.call = null
        future.setException(e)
    }

    override fun onResponse(call: Call, response: Response) {
        try {
            if (holder.enabled) {
                // When enabled, byteString reads the whole body into memory.
                holder.body = response.body?.byteString()
            }
            holder.response = response
            // A non-2xx code becomes an exception, so the future fails even though a response
            // arrived. Only debuggable builds put the code in the message.
            if(!response.isSuccessful)holder.exception = if (AppState.isDebuggable) IOException("Not valid http code: ${response.code}") else IOException("Not valid http code: ${response.request}")
            callback?.invoke(holder)
        } catch (e: Exception) {
            // Errors from reading the body or from callback are stored instead of thrown, so the
            // future still completes below. A failed read comes before response is kept, and
            // callback still hears it.
            holder.exception = e
            if (holder.response == null) callback?.invoke(holder)
        }
        holder.call = null

        with(future) { holder.exception?.let { setException(it) } ?: set(response) }
    }

}
