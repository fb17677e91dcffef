/*
 * Applies fetched remote config to the settings screen. The contact row gets a listener built from
 * the EMAIL value. The DMCA, TOS and P_P rows are shown only when their keys are present, and each
 * opens its own URL through UrlClickListener.
 */
package com.valberex.set

import androidx.core.view.isVisible
import com.CloseClickListener
import com.google.android.api3.rconfig.RemoteConfigResponse
import com.google.android.gms.internal.consent_sdk.o1
import com.google.android.thecore.w

class RemoteConfigHandler(private val fragment: SetFragment) : (Any?) -> Unit {

    override operator fun invoke(result: Any?) {
        // Nothing changes when w.b yields no activity or the result is null, so the rows keep the
        // state the layout gave them.
        val config = result as RemoteConfigResponse?
        val activity = w.b(fragment) ?: return
        config ?: return

        val map = config.b

        // The contact row only gets a listener here; its visibility is not changed.
        o1.o(map, "EMAIL")?.let { email ->
            fragment.binding.viewContactUs.setOnClickListener(CloseClickListener(email, 4))
        }

        o1.o(map, "DMCA")?.let { url ->
            fragment.binding.viewDMCA.apply {
                isVisible = true
                // The third argument tells the rows apart, but UrlClickListener opens the URL the
                // same way for 0, 1 and 2.
                setOnClickListener(UrlClickListener(activity, url, 0))
            }
        }

        o1.o(map, "TOS")?.let { url ->
            fragment.binding.viewTOS.apply {
                isVisible = true
                setOnClickListener(UrlClickListener(activity, url, 1))
            }
        }

        o1.o(map, "P_P")?.let { url ->
            fragment.binding.viewPP.apply {
                isVisible = true
                setOnClickListener(UrlClickListener(activity, url, 2))
            }
        }
    }
}
