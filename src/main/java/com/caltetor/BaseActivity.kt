/*
 * Base activity that finds its ViewBinding type argument by reflection and shows that binding's
 * root as the content view.
 */
package com.caltetor

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.android.ui.helper.createViewBinding
import com.android.ui.helper.findBaseTypeParameterClass
import kotlin.reflect.KClass

/**
 * Shows the view binding named by the type argument.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    /**
     * Lazy, so the binding is inflated once, on first access, and onCreate forces that access.
     */
    @Suppress("UNCHECKED_CAST")
    val binding: VB by lazy {
        (this::class.findBaseTypeParameterClass(ViewBinding::class) as KClass<VB>).createViewBinding(this, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
