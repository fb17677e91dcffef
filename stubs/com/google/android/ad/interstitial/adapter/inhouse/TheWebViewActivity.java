// Stand-in for the ad SDK's in-house ad screen (the ad SDK can't be had): an empty screen.
package com.google.android.ad.interstitial.adapter.inhouse;

import android.app.Activity;

public class TheWebViewActivity extends Activity {
}
