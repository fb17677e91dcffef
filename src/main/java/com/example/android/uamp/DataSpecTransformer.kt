/*
 * Returns a copy whose flags are the old ones ORed with DEFAULT_FLAGS, so no existing flag is
 * lost.
 */
package com.example.android.uamp

import com.google.android.exoplayer2.upstream.DataSpec

/**
 * Applies the data source's default flags to a DataSpec before it is opened.
 */
class DataSpecTransformer(private val source: CachingHttpDataSource) : (DataSpec) -> DataSpec {
    override fun invoke(dataSpec: DataSpec): DataSpec =
        dataSpec.buildUpon().setFlags(dataSpec.flags or CachingHttpDataSource.DEFAULT_FLAGS).build()
}
