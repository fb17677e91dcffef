/*
 * Base fragment that inflates the ViewBinding named by its type argument in onCreateView. It then
 * hands the view to initView so subclasses can set it up. In onDestroyView it drops the binding,
 * so the fragment holds no views between view lifecycles.
 */
package com.caltetor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.android.ui.helper.createViewBinding
import com.android.ui.helper.findBaseTypeParameterClass
import kotlin.reflect.KClass

/**
 * Inflates the view binding named by the type argument; [binding] lives from onCreateView to onDestroyView.
 */
abstract class BindingFragment<Binding : ViewBinding> : Fragment() {
    private var viewBinding: Binding? = null

    /**
     * Throws NullPointerException when read before onCreateView or after onDestroyView.
     */
    val binding: Binding
        get() = viewBinding!!

    /** The "id" argument the screen was opened with. */
    @Suppress("DEPRECATION")
    val argumentLazy = lazy { requireArguments().get("id") }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        (this::class.findBaseTypeParameterClass(ViewBinding::class) as KClass<Binding>)
            .createViewBinding(inflater.context, container).also { viewBinding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs after super, once the view exists and binding is set.
        initView(view)
    }

    open fun initView(view: View) {}

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }
}
