package com.google.android.thecore

import okio.ByteString

/** A cached body, its version (the file's time) and whether it came from the memory of earlier reads. */
data class CacheContent(val bytes: ByteString, val version: Long, val cached: Boolean)
