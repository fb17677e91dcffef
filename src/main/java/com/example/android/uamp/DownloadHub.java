/*
 * Creates one DownloadHub, one DLEndPoint and one raw HashMap cache when the class loads, and
 * shares them statically.
 */
package com.example.android.uamp;

import com.google.android.api3.downloader.DLEndPoint;

import java.util.HashMap;

public final class DownloadHub {
  public static final DownloadHub instance = new DownloadHub();
  public static final DLEndPoint endPoint = new DLEndPoint();
  public static final HashMap cache = new HashMap();

  private DownloadHub() {
  }
}
