/*
 * Null-tolerant readers and writers over the JSON of a t0: a missing key and a JSON null both read
 * as null, except the span count, which becomes 1.
 */
package com.google.android.gms.internal.consent_sdk

import androidx.room.t0
import com.google.gson.JsonObject

/**
 * Reads the catalogue's JSON: strings, item lists, the span count and flags.
 */
object o1 {
    /** Params for a call: the given object (or a new one), then the setter. */
    @JvmStatic
    fun a(params: JsonObject?, setter: ((t0) -> Unit)?, mask: Int): t0 = t0(params ?: JsonObject()).also { setter?.invoke(it) }

    /** Marks an item active or not. */
    @JvmStatic
    fun d(item: JsonObject, active: Boolean) = item.addProperty("active", active)

    @JvmStatic
    fun i(item: t0, key: String): Boolean? = item.a.get(key)?.takeUnless { it.isJsonNull }?.asBoolean

    /** The grid's span count, 1 when absent. */
    @JvmStatic
    fun j(item: t0): Int = item.a.get("span")?.takeUnless { it.isJsonNull }?.asInt ?: 1

    /**
     * Non-array values read as null, and each element must be an object; for example, an array of
     * two objects gives two t0 wrappers over those same element objects.
     */
    @JvmStatic
    fun k(item: t0, key: String): List<t0>? = item.a.get(key)?.takeIf { it.isJsonArray }?.asJsonArray?.map { t0(it.asJsonObject) }

    @JvmStatic
    fun n(item: t0): JsonObject = item.a

    @JvmStatic
    fun o(item: t0, key: String): String? = p(item.a, key)

    /**
     * asString turns numbers and booleans into text, so the number 5 reads as "5".
     */
    @JvmStatic
    fun p(item: JsonObject, key: String): String? = item.get(key)?.takeUnless { it.isJsonNull }?.asString

    @JvmStatic
    fun r(item: t0): String? = o(item, "title")
}
