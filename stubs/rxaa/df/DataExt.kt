// Stands in for the rxaa helper library (rxaa.df): extensions on collections, numbers, files, streams and JSON.
package rxaa.df

import android.app.Activity
import java.io.File
import java.io.InputStream
import org.json.JSONObject

/** The values [f] makes of each entry, in the map's order. */
fun <K, V, R> Map<K, V>.toArray(f: (K, V) -> R): ArrayList<R> {
    val list = ArrayList<R>(size)
    for ((k, v) in this) list.add(f(k, v))
    return list
}

/** The items by the key [key] makes of each; a later item wins a key. */
fun <K, V> Iterable<V>.toHashMap(key: (V) -> K): HashMap<K, V> {
    val map = HashMap<K, V>()
    for (v in this) map[key(v)] = v
    return map
}

/** Two digits at least: 5 -> "05". */
fun Int.to2String(): String = if (this in 0..9) "0$this" else toString()

/** A size for people: 512 -> "512B", 1536 -> "1.50KB", 1572864 -> "1.50MB". */
fun Long.toByteString(): String = when {
    this < 1024 -> "${this}B"
    this < 1024 * 1024 -> String.format("%.2fKB", this / 1024.0)
    this < 1024 * 1024 * 1024 -> String.format("%.2fMB", this / 1024.0 / 1024)
    else -> String.format("%.2fGB", this / 1024.0 / 1024 / 1024)
}

/** The number in the text, 0 when there is none. */
fun String.getLong(): Long = trim().toLongOrNull() ?: 0L

/** Orders by [first], then by [second]. */
fun <T> sortBy2(first: (T) -> Comparable<*>?, second: (T) -> Comparable<*>?): Comparator<T> =
    Comparator { a, b -> compareValues(first(a), first(b)).let { if (it != 0) it else compareValues(second(a), second(b)) } }

/** Orders by [first], then by [second], both from large to small. */
fun <T> sortBy2Desc(first: (T) -> Comparable<*>?, second: (T) -> Comparable<*>?): Comparator<T> =
    sortBy2(first, second).reversed()

/** The file [path] more in the path: File("/a") + "/b" is /a/b. */
operator fun File.plus(path: String): File = File(this.path + path)

fun File.readAllText(): String = readText()

fun InputStream.readToString(): String = use { it.readBytes().toString(Charsets.UTF_8) }

/** The object under [key], null when there is none. */
fun JSONObject.obj(key: String): JSONObject? = optJSONObject(key)

/** The newest alive activity of this class. */
@Suppress("UNCHECKED_CAST")
fun <T : Activity> Class<T>.getInst(): T? = df.actStack.lastOrNull { isInstance(it) && !it.isFinishing } as T?
