package com.google.android.api3.downloader;

/**
 * The downloader's endpoint, shared through DownloadHub.
 */
public final class DLEndPoint {
}
