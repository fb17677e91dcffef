/*
 * Creates a fresh SearchAdapter for the held fragment on every invocation.
 */
package com.valberex.search

class AdapterFactory(private val fragment: SearchFragment) : () -> SearchAdapter {

    override operator fun invoke(): SearchAdapter {
        return SearchAdapter(fragment)
    }
}
