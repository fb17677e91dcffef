/*
 * Turns a space-separated string into a short fingerprint. Each word is hashed with
 * kotlin.reflect.full.f.r, and the hashes are packed into bytes, fewer per word as the word count
 * grows. The packed bytes are then digested with the MessageDigest from a(), keeping at most the
 * first 4 bytes.
 */
package com.google.android.gms.internal.ads;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

public final class ll extends hl {
    public MessageDigest c;

    public final byte[] b(String text) {
        int hash;
        String[] words = text.split(" ");
        byte[] bytes;
        // An empty string also lands here, because split returns one empty element. The hash is
        // stored little-endian, so 0x01020304 becomes bytes 04 03 02 01.
        if (words.length == 1) {
            hash = kotlin.reflect.full.f.r(words[0]);
            ByteBuffer buffer = ByteBuffer.allocate(4);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.putInt(hash);
            bytes = buffer.array();
        } else if (words.length < 5) {
            // Two bytes per word: the high and low halves of the hash folded together.
            byte[] pairs = new byte[(words.length + words.length)];
            for (int index = 0; index < words.length; index++) {
                hash = kotlin.reflect.full.f.r(words[index]);
                // Example: hash 0x12345678 folds to 0x1234 ^ 0x5678 = 0x444C, stored as 0x4C then
                // 0x44.
                int folded = ((hash >> 16) & 65535) ^ (hash & 65535);
                pairs[index + index] = (byte) folded;
                pairs[(index + index) + 1] = (byte) (folded >> 8);
            }
            bytes = pairs;
        } else {
            // One byte per word: all four bytes of the hash folded together.
            bytes = new byte[words.length];
            for (int index = 0; index < words.length; index++) {
                hash = kotlin.reflect.full.f.r(words[index]);
                // For 0x12345678 this XORs 0x12, 0x34, 0x56 and 0x78, giving 0x08.
                bytes[index] = (byte) (((((hash >> 24) & 255) ^ (hash & 255)) ^ ((hash >> 8) & 255)) ^ ((hash >> 16) & 255));
            }
        }
        this.c = a();
        // The shared digest is stateful, so reset, update and digest all run while holding a's
        // monitor.
        synchronized (a) {
            MessageDigest digest = this.c;
            if (digest == null) {
                // If a() gave no digest, the result is an empty array instead of an exception.
                return new byte[0];
            }
            digest.reset();
            this.c.update(bytes);
            byte[] hashBytes = this.c.digest();
            // Truncates to at most 4 bytes; a shorter digest is copied whole.
            int length = hashBytes.length > 4 ? 4 : hashBytes.length;
            byte[] result = new byte[length];
            System.arraycopy(hashBytes, 0, result, 0, length);
            return result;
        }
    }
}
