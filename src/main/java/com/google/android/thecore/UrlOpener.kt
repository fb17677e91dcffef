/*
 * Opens links with view intents, first aimed at a named app package, then at any app that handles
 * the intent. openPlayStore builds a store details link and falls back to openUrl. openUrl tries
 * the browser package for http-style schemes, then startViewIntent. startViewIntent prints and
 * swallows every exception, so openUrl and startViewIntent never throw from startActivity.
 */
package com.google.android.thecore

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

object UrlOpener {
    @JvmStatic
    fun openUrl(context: Context, uri: Uri) {
        val s = uri.scheme
        // startsWith("http") matches both http and https. A null scheme goes straight to the
        // generic intent.
        if (s != null && s.startsWith("http")) {
            try {
                context.startActivity(
                    Intent(Intent.ACTION_VIEW).apply {
                        // NEW_TASK lets startActivity work when context is not an Activity.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        data = uri
                        setPackage("com.android.chrome")
                    },
                )
            } catch (e: Exception) {
                startViewIntent(context, uri)
            }
        } else {
            startViewIntent(context, uri)
        }
    }

    @JvmStatic
    fun openPlayStore(context: Context, packageName: String, campaign: String?) {

        // For packageName a.b and campaign promo, this gives
        // ...details?id=a.b&referrer=utm_source%3Dpromo, because the builder encodes the value. A
        // null or blank campaign adds no referrer.
        val uri = Uri.parse("https://play.google.com/store/apps/details")
            .buildUpon()
            .apply {
                for ((key, value) in hashMapOf("id" to packageName)) {
                    appendQueryParameter(key, value)
                }
                if (!campaign.isNullOrBlank()) {
                    appendQueryParameter("referrer", "utm_source=${campaign}")
                }
            }
            .build()
        try {
            context.startActivity(
                Intent(Intent.ACTION_VIEW).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    data = uri
                    setPackage("com.android.vending")
                },
            )
        } catch (e: ActivityNotFoundException) {
            openUrl(context, uri)
        }
    }

    @JvmStatic
    fun startViewIntent(context: Context, uri: Uri) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
