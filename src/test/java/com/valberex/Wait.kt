/*
 * Holds the polling helper that the Robolectric tests use for every asynchronous step.
 */
package com.valberex

import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Runs the main looper (its clock too) until [done] holds, while the server answers on other threads (at most 5 s). */
fun waitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done()) return
        // The deadline is wall-clock time, so the looper's advanced clock never ends the wait
        // early.
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}
