// Stand-in for a minified materialdrawer class of the shrunk build (not in materialdrawer 8.1.8): holds the slider
// P0 whose drawer m's branch 23 closes.
package com.mikepenz.materialdrawer.widget

class g {
    var P0: MaterialDrawerSliderView? = null
}
