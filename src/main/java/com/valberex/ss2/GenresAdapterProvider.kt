/*
 * Each call starts the fragment's loadData and then returns a new GenresAdapter.
 */
package com.valberex.ss2

class GenresAdapterProvider(val fragment: Ss2Fragment) : () -> GenresAdapter {
    override fun invoke(): GenresAdapter {
        fragment.loadData()
        return GenresAdapter(fragment)
    }
}
