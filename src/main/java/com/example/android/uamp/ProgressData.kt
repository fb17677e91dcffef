/*
 * Value holder for a duration, a position and a buffered position; data class equality compares
 * all three.
 */
package com.example.android.uamp

data class ProgressData(val duration: Long, val position: Long, val bufferedPosition: Long)
