/*
 * A function object that, when invoked on a target, writes the id given at construction under the
 * key "id" through target.a.addProperty.
 */
package com.valberex.search

import androidx.room.t0

class IdParamSetter(private val id: String) : (t0) -> Unit {
    override fun invoke(target: t0) {
        target.a.addProperty("id", id)
    }
}
