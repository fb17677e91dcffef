/*
 * Invoking it calls showProgressDialog with the fragment and hudRef and returns whatever that
 * returns.
 */
package com.valberex.track

import com.kaopiz.kprogresshud.KProgressHUD
import kotlin.jvm.internal.Ref

/** Shows the wait dialog on the title screen and keeps it in [hudRef] for the caller to dismiss. */
class ProgressDialogCoroutine(
    private val hudRef: Ref.ObjectRef<KProgressHUD?>,
    private val fragment: TrackFragment,
) : suspend () -> Any? {
    /**
     * The cast only drops the nullable type argument, which is erased at run time, so it cannot
     * throw; hudRef's element may still be null.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Any? = showProgressDialog(fragment, hudRef as Ref.ObjectRef<KProgressHUD>)
}
