/*
 * Gson field reads and a launch wrapper: h and i return null both for an absent key and for JSON
 * null, while a value of the wrong kind still throws from asLong or asString.
 */
package kotlinx.coroutines

import com.google.gson.JsonObject
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * JSON number and string reads, and launch in the form the shrunk code calls it.
 */
object n0 {
    @JvmStatic
    fun h(item: JsonObject, key: String): Long? = item.get(key)?.takeUnless { it.isJsonNull }?.asLong

    @JvmStatic
    fun i(item: JsonObject, key: String): String? = item.get(key)?.takeUnless { it.isJsonNull }?.asString

    /**
     * A null context launches with EmptyCoroutineContext, so the job gets only scope's own
     * context.
     */
    @JvmStatic
    fun l(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, block = block)
}
