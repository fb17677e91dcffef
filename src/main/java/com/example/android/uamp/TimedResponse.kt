/*
 * Pairs a response with the wall-clock milliseconds at which this wrapper was created.
 */
package com.example.android.uamp

import com.google.android.api3.downloader.a

class TimedResponse(val response: a) {
    val createdAt = System.currentTimeMillis()
}
