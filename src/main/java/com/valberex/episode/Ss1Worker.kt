/*
 * Worker registered under WorkerId with "SS1_TAB", whose d turns each c into an Ss1Response.
 */
package com.valberex.episode

import com.valberex.WorkerId
import com.google.android.api3.Worker
import com.google.android.api3.c

class Ss1Worker : Worker<Ss1Response>(WorkerId, "SS1_TAB") {
    override fun d(c: c) = Ss1Response(c)
}
