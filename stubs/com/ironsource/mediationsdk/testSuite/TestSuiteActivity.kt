// Stand-in for ironSource's test suite screen (the ironSource SDK can't be had): an activity with its container.
package com.ironsource.mediationsdk.testSuite

import android.app.Activity
import android.view.ViewGroup

class TestSuiteActivity : Activity() {
    var container: ViewGroup? = null
}
