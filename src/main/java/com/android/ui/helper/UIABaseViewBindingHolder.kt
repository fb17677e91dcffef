/*
 * View holder that can also be built straight from a binding, using its root as the item view.
 */
package com.android.ui.helper

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

open class UIABaseViewBindingHolder<VB : androidx.viewbinding.ViewBinding>(view: View, nBinding: VB? = null) : BaseViewHolder(view) {
    constructor(binding: VB) : this(binding.root, binding) {}

}
