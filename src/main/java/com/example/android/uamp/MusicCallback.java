/*
 * Empty interface with no methods, so it imposes nothing on implementers.
 */
package com.example.android.uamp;

public interface MusicCallback {
}
