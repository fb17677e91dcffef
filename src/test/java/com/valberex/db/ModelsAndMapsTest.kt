/*
 * Plain JVM tests of two rules the models and maps keep. A RawModel parsed by Gson is equal by id
 * alone. A differing title or url still gives equal objects and hash codes, a different id does
 * not, a DatabaseLoader with the same id is equal too, and a plain string never is. checkGuards
 * puts one entry, then probes with keys and values of the wrong type; each such call must answer
 * false, null or the default and change nothing.
 */
package com.valberex.db

import com.google.gson.Gson
import com.valberex.play.StringOnlyMap
import com.valberex.web.MixedValueMap
import com.valberex.web.StringKeyMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ModelsAndMapsTest {
    @Test
    fun rawModelsAreEqualById() {
        val gson = Gson()
        val first = gson.fromJson("""{"id":"7","title":"A"}""", RawModel::class.java)
        val second = gson.fromJson("""{"id":"7","title":"B","url":"u"}""", RawModel::class.java)
        assertEquals(first, second)
        assertEquals(first.hashCode(), second.hashCode())
        assertNotEquals(first, gson.fromJson("""{"id":"8","title":"A"}""", RawModel::class.java))
        assertEquals(first, gson.fromJson("""{"id":"7"}""", DatabaseLoader::class.java))
        assertFalse(first.equals("7"))
    }

    @Suppress("UNCHECKED_CAST")
    private fun checkGuards(map: MutableMap<String, Any>, value: Any, otherValue: Any) {
        map["k"] = value
        // The cast lets an Int key past the compiler, so the maps' own type checks are what gets
        // exercised.
        val any = map as MutableMap<Any?, Any?>
        assertFalse(any.containsKey(1))
        assertFalse(any.containsValue(1))
        assertNull(any[1])
        assertEquals(otherValue, any.getOrDefault(1, otherValue))
        assertNull(any.remove(1))
        assertFalse(any.remove("k", 1))
        assertFalse(any.remove(1, value))
        assertEquals(mapOf("k" to value), map)
        assertTrue(any.containsKey("k") && any.containsValue(value))
        assertTrue(any.remove("k", value))
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun mapsIgnoreWrongTypes() {
        checkGuards(StringKeyMap() as MutableMap<String, Any>, "v", "d")
        checkGuards(StringOnlyMap() as MutableMap<String, Any>, "v", "d")
        checkGuards(MixedValueMap() as MutableMap<String, Any>, mapOf("a" to 1), mapOf("b" to 2))
    }
}
