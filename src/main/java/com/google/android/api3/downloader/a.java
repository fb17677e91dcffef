package com.google.android.api3.downloader;

/**
 * A downloader response, kept with its time in TimedResponse.
 */
public class a {
}
