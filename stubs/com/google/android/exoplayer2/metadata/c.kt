// Stand-in for a minified name of ExoPlayer 2.19 in the shrunk build.
package com.google.android.exoplayer2.metadata

typealias c = Metadata
