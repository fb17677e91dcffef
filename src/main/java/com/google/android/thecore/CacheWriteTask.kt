/*
 * Meant as an AsyncCall callback: it does nothing when the call left no body or ended with an
 * exception, and otherwise writes the body to HttpCache.cacheFile(key, version, link) and removes
 * id from diskCache.
 */
package com.google.android.thecore

/**
 * Writes a finished call's body to the disk cache file of its key.
 */
class CacheWriteTask(
    private val cache: HttpCache,
    private val link: ByteArray,
    private val version: Int,
    private val key: String?,
    private val id: Long,
) : (AsyncCall) -> Unit {
    override fun invoke(call: AsyncCall) {
        val body = call.body ?: return
        if (call.exception != null) return
        // Both steps hold the diskCache lock, so code that locks it sees the file written and id
        // removed together.
        synchronized(cache.diskCache) {
            HttpCache.cacheFile(key, version, link).writeBytes(body.toByteArray())
            cache.diskCache.remove(id)
        }
    }
}
