// Stands in for the rxaa helper library (rxaa.df), which no registry serves: JSON to and from objects (through gson)
// and a JSONObject builder.
package rxaa.df

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.lang.reflect.Type
import org.json.JSONArray
import org.json.JSONObject

/** Builds [obj]: minus(key, value) puts one value (lists, arrays and maps as JSON arrays/objects). */
class JSONObjBuild(@get:JvmName("obj") val obj: JSONObject, val encodeHZ: Boolean = false) {
    fun getObj(): JSONObject = obj

    fun minus(key: String, value: Any?): JSONObjBuild {
        obj.put(key, if (value is Collection<*> || value is Map<*, *> || value?.javaClass?.isArray == true) JSONObject.wrap(value) else value)
        return this
    }

    override fun toString() = obj.toString()
}

object Json {

    /** org.json's JSONObject/JSONArray written and read as the JSON they hold */
    private class OrgJson : JsonSerializer<Any>, JsonDeserializer<Any> {
        override fun serialize(src: Any, t: Type, c: JsonSerializationContext): JsonElement = JsonParser.parseString(src.toString())
        override fun deserialize(json: JsonElement, t: Type, c: JsonDeserializationContext): Any =
            if (t == JSONArray::class.java) JSONArray(json.toString()) else JSONObject(json.toString())
    }

    /** gson that also reads and writes org.json's JSONObject/JSONArray */
    @JvmStatic
    val gson: Gson = GsonBuilder().disableHtmlEscaping()
        .registerTypeAdapter(JSONObject::class.java, OrgJson())
        .registerTypeAdapter(JSONArray::class.java, OrgJson())
        .create()

    /** [obj] as JSON text; [encodeHZ] writes every character past ASCII as \uXXXX */
    @JvmStatic
    @JvmOverloads
    fun objToJson(obj: Any?, encodeHZ: Boolean = false): String {
        val s = gson.toJson(obj)
        if (!encodeHZ) return s
        val b = StringBuilder()
        for (c in s) if (c.code > 0x7f) b.append(String.format("\\u%04x", c.code)) else b.append(c)
        return b.toString()
    }

    private fun fields(c: Class<*>): List<Field> {
        val ret = ArrayList<Field>()
        var k: Class<*>? = c
        while (k != null && k != Any::class.java) {
            for (f in k.declaredFields)
                if (!Modifier.isStatic(f.modifiers) && !Modifier.isTransient(f.modifiers) && !f.isSynthetic) {
                    f.isAccessible = true
                    ret.add(f)
                }
            k = k.superclass
        }
        return ret
    }

    /**
     * Fills [obj] in place from the JSON object [json] (a field takes the value of the key of its name; keys that are
     * missing, null or of a value that does not fit leave the field as it is) and returns it.
     */
    private fun <T> fill(json: JsonObject, obj: T): T {
        when (obj) {
            null -> return obj
            is JSONObject -> {
                val src = JSONObject(json.toString())
                for (k in src.keys()) obj.put(k, src.get(k))
            }
            is MutableMap<*, *> -> {
                @Suppress("UNCHECKED_CAST")
                (obj as MutableMap<String, Any?>).putAll(gson.fromJson(json, Map::class.java) as Map<String, Any?>)
            }
            else -> for (f in fields(obj.javaClass)) {
                val v = json.get(f.name)
                if (v == null || v.isJsonNull) continue
                try {
                    // a field of a type variable (RespRes<T>.Res) takes the class of the value it holds
                    val t = if (f.genericType is java.lang.reflect.TypeVariable<*>) f.get(obj)?.javaClass ?: f.genericType else f.genericType
                    f.set(obj, gson.fromJson<Any?>(v, t) ?: continue)
                } catch (e: Exception) {
                    // a value of another shape (e.g. "" for a number) leaves the field as it is
                }
            }
        }
        return obj
    }

    @JvmStatic
    fun <T> jsonToObj(json: String, obj: T): T {
        if (obj is String) {
            @Suppress("UNCHECKED_CAST")
            return json as T
        }
        if (obj is JSONArray) {
            val a = JSONArray(json)
            for (i in 0 until a.length()) obj.put(a.get(i))
            return obj
        }
        return fill(JsonParser.parseString(json).asJsonObject, obj)
    }

    @JvmStatic
    fun <T> jsonToObj(json: JSONObject?, obj: T): T {
        if (json == null) return obj
        return fill(JsonParser.parseString(json.toString()).asJsonObject, obj)
    }

    /** appends each element of [json] to [obj], as an object of class [clas] */
    @JvmStatic
    fun <L : MutableList<*>> jsonToObj(json: JSONArray?, obj: L, clas: Class<*>?): L {
        if (json == null || clas == null) return obj
        @Suppress("UNCHECKED_CAST")
        val list = obj as MutableList<Any?>
        val arr = JsonParser.parseString(json.toString()).asJsonArray
        for (e in arr) list.add(gson.fromJson(e, clas))
        return obj
    }

    /** puts each key of [json] into [obj], its value as an object of class [clas] */
    @JvmStatic
    fun <M : MutableMap<String, *>> jsonToObj(json: JSONObject?, obj: M, clas: Class<*>?): M {
        if (json == null || clas == null) return obj
        @Suppress("UNCHECKED_CAST")
        val map = obj as MutableMap<String, Any?>
        for ((k, v) in JsonParser.parseString(json.toString()).asJsonObject.entrySet()) map[k] = gson.fromJson(v, clas)
        return obj
    }
}
