/*
 * Builds actions with m from an n reference with code 0 and from an i subclass with code 2, then
 * runs each action repeatedly to check how often its side effects happen.
 */
package com.google.android.exoplayer2.drm

import com.google.android.exoplayer2.mediacodec.i
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MTest {
    @Test
    fun releaseBranchRunsOnce() {
        val released = ArrayList<Any?>()
        val owner = n.Owner()
        // The Session records every dispatcher its b receives.
        val ref = n(owner, object : n.Session {
            override fun b(eventDispatcher: Any?) {
                released.add(eventDispatcher)
            }
        }, "dispatcher")
        owner.n.add(ref)
        val action = m(ref, 0)

        // First run: b gets "dispatcher" once, ref.e becomes true and ref leaves owner.n.
        action.run()
        assertEquals(listOf("dispatcher"), released)
        assertTrue(ref.e)
        assertTrue(owner.n.isEmpty())

        // ref is put back and the action run again: b isn't called a second time and ref stays in
        // owner.n.
        owner.n.add(ref)
        action.run()
        assertEquals(1, released.size)
        assertTrue(ref in owner.n)
    }

    @Test
    fun flushBranchCountsDown() {
        val codec = object : i() {
            val calls = ArrayList<Any>()
            override fun a() {
                calls.add("flush")
            }

            override fun b(e: IllegalStateException) {
                calls.add(e)
            }
        }
        // k starts at 2: the first run brings it to 1 with no calls, the second records a call to
        // a, and the third leaves k at -1 with an IllegalStateException passed to b.
        codec.k = 2
        val action = m(codec, 2)

        action.run()
        assertEquals(1, codec.k)
        assertTrue(codec.calls.isEmpty())
        action.run()
        assertEquals(listOf<Any>("flush"), codec.calls)
        action.run()
        assertEquals(-1, codec.k)
        assertTrue(codec.calls[1] is IllegalStateException)

        // With l true, a further run changes neither k nor the recorded calls.
        codec.l = true
        action.run()
        assertEquals(-1, codec.k)
        assertEquals(2, codec.calls.size)
    }
}
