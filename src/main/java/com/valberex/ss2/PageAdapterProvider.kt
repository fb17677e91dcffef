/*
 * Each call starts the fragment's loadPage and then returns a new PageAdapter.
 */
package com.valberex.ss2

class PageAdapterProvider(val fragment: PageFragment) : () -> PageAdapter {
    override fun invoke(): PageAdapter {
        fragment.loadPage()
        return PageAdapter(fragment)
    }
}
