/*
 * Rebuilds expected values in the test and compares them: ll.b's hash of a string, made from f.r
 * values per word and the first 4 MD5 bytes, and how l1 forwards calls to a recording q0.
 */
package com.google.android.gms.internal.ads

import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import kotlin.reflect.full.f
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class AdsPiecesTest {
    /**
     * Every expected hash below is the first 4 bytes of an MD5 digest.
     */
    private fun md5Head(input: ByteArray) = MessageDigest.getInstance("MD5").digest(input).copyOf(4)

    @Test
    fun llHashesByWordCount() {
        val hasher = ll()
        val one = f.r("word")
        // One word: MD5 runs over f.r of the word as a 4-byte little-endian int.
        assertArrayEquals(md5Head(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(one).array()), hasher.b("word"))

        // "a  b" splits into three words, the middle one empty: two bytes each.
        val pairs = listOf("a", "", "b").flatMap {
            // Each int folds to its high 16 bits XOR its low 16, stored low byte first: 0x12345678
            // gives 0x1234 xor 0x5678 = 0x444C, so bytes 0x4C then 0x44.
            val folded = (f.r(it) ushr 16) xor (f.r(it) and 0xFFFF)
            listOf(folded.toByte(), (folded shr 8).toByte())
        }.toByteArray()
        assertArrayEquals(md5Head(pairs), hasher.b("a  b"))

        // Five words take one byte each, the XOR of the int's four bytes: 0x12345678 gives 0x12
        // xor 0x34 xor 0x56 xor 0x78 = 0x08.
        val words = listOf("one", "two", "three", "four", "five")
        val singles = words.map { w -> f.r(w).let { (it ushr 24) xor it xor (it shr 8) xor (it shr 16) }.toByte() }.toByteArray()
        assertArrayEquals(md5Head(singles), hasher.b(words.joinToString(" ")))
    }

    /**
     * Logs each forwarded call as text; c returns offset + length so its forwarded result can be
     * checked, and the zz getters return 1, 2 and 3.
     */
    private class Input : q0() {
        val calls = ArrayList<String>()
        override fun l(count: Int, flag: Boolean) { calls.add("l $count $flag") }
        override fun m(count: Int) { calls.add("m $count") }
        override fun f(buffer: ByteArray, offset: Int, length: Int, flag: Boolean) = calls.add("f $offset $length $flag")
        override fun g(buffer: ByteArray, offset: Int, length: Int, flag: Boolean) = calls.add("g $offset $length $flag")
        override fun c(offset: Int, length: Int, buffer: ByteArray) = offset + length
        override fun d(count: Int) {}
        override fun i(offset: Int, length: Int, buffer: ByteArray) {}
        override fun h(offset: Int, length: Int, buffer: ByteArray) {}
        override fun e(count: Int) {}
        override fun zzj() { calls.add("zzj") }
        override fun zzd() = 1L
        override fun zze() = 2L
        override fun zzf() = 3L
    }

    @Test
    fun l1Delegates() {
        val input = Input()
        val forwarding = l1(input)
        val buffer = ByteArray(16)
        forwarding.d(5)
        forwarding.i(1, 2, buffer)
        forwarding.h(3, 4, buffer)
        forwarding.e(6)
        forwarding.f(buffer, 7, 9, false)
        forwarding.g(buffer, 7, 9, false)
        forwarding.zzj()
        // Expected mapping: d and e arrive as l and m, i and h as f and g with flag false, and f
        // and g called with 7, 9, false arrive as offset 0, length 8, flag true.
        assertEquals(listOf("l 5 false", "f 1 2 false", "g 3 4 false", "m 6", "f 0 8 true", "g 0 8 true", "zzj"), input.calls)
        assertEquals(5, forwarding.c(2, 3, buffer))
        assertEquals(listOf(1L, 2L, 3L), listOf(forwarding.zzd(), forwarding.zze(), forwarding.zzf()))

        // A proxy that implements only b1, not q0, makes l1's first call fail with
        // ClassCastException.
        val plain = Proxy.newProxyInstance(b1::class.java.classLoader, arrayOf(b1::class.java)) { _, _, _ -> null } as b1
        assertThrows(ClassCastException::class.java) { l1(plain).d(1) }
    }
}
