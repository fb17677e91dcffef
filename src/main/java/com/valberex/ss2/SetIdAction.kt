/*
 * A reusable function object that writes its stored id into the "id" property of the given t0's a.
 */
package com.valberex.ss2

import androidx.room.t0

class SetIdAction(val id: String) : (t0) -> Unit {
    override fun invoke(obj: t0) {
        obj.a.addProperty("id", id)
    }
}
