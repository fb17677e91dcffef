// Stand-in for a minified MoPub activity (the MoPub SDK can't be had): a is the activity class to launch on finish.
package com.mopub.mobileads

import android.app.Activity

class d : Activity() {
    var a: Class<*>? = null
}
