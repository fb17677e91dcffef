/*
 * Reflection helpers for view bindings: one inflates a binding class through its static inflate
 * method, the other searches a class's generic supertypes level by level for a matching type
 * argument. Search results are kept in a file-level map keyed by the (class, base class) pair and
 * shared by all callers.
 */
package com.android.ui.helper

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import java.util.HashMap
import kotlin.reflect.KClass
import kotlin.reflect.full.allSuperclasses

// (class, base class) -> resolved type argument
private val cache = HashMap<Pair<KClass<*>, KClass<*>>, KClass<*>>()

/**
 * Passes false as attachToParent, so the parent only supplies layout params and the caller must
 * attach the root; a class without this inflate signature throws NoSuchMethodException.
 */
@Suppress("UNCHECKED_CAST")
fun <VB : androidx.viewbinding.ViewBinding> KClass<VB>.createViewBinding(context: Context, parent: ViewGroup?): VB {
    val giveType = this.java
    return giveType
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        .invoke(null, LayoutInflater.from(context), parent, false) as VB
}

/**
 * Walks the supertypes level by level and returns the first type argument that is
 * [baseTypeParameterClass] or a subclass of it; the result is cached. Throws when there is none.
 */
fun KClass<*>.findBaseTypeParameterClass(baseTypeParameterClass: KClass<*>): KClass<*> {
    val key = Pair(this, baseTypeParameterClass)
    val parametersType = cache[key]
    if (parametersType != null) {
        return parametersType
    }

    var supertypes = supertypes
    while (supertypes.isNotEmpty()) {
        // Each round checks every type argument of the current level, then gathers those
        // supertypes' own supertypes as the next level; a match returns from the whole function
        // from inside the lambdas.
        val nextSupertypes = supertypes.flatMap { superType ->
            superType.arguments.forEach { typeProjection ->
                val clazz = typeProjection.type?.classifier as? KClass<*>
                // A match is the base itself or any class with it among its superclasses; star
                // projections have a null type and are skipped.
                if (clazz != null &&
                    (clazz == baseTypeParameterClass || clazz.allSuperclasses.any { it == baseTypeParameterClass })
                ) {
                    cache[key] = clazz
                    return clazz
                }
            }
            val classifier = superType.classifier
            if (classifier is KClass<*>) classifier.supertypes else emptyList()
        }
        supertypes = nextSupertypes
    }
    // Reached when the hierarchy runs out with no match; failures are not cached, so each retry
    // searches again.
    throw IllegalArgumentException("No type argument of $this is $baseTypeParameterClass or a subclass of it")
}
