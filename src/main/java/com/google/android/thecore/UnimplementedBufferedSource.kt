package com.google.android.thecore

import okio.Buffer
import okio.BufferedSource

/** A source with nothing in it, for bodies of zero length. */
fun UnimplementedBufferedSource(): BufferedSource = Buffer()
