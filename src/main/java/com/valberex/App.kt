/*
 * Sets AppState.context as the first step of onCreate, before the superclass runs; RatingCounter's
 * preferences read it.
 */
package com.valberex

import android.app.Application
import com.google.android.thecore.AppState

class App : Application() {
    override fun onCreate() {
        AppState.context = this
        super.onCreate()
    }
}
