// Stands in for the rxaa helper library (rxaa.db), which no registry serves: queries on the table of a model class,
// written as a Kotlin DSL, run on android.database.sqlite with the values as bound parameters.
package rxaa.db

import android.database.Cursor
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.concurrent.ConcurrentHashMap
import rxaa.db.SqliteConnect.Companion.q
import rxaa.df.Json

/** one column: a field of a model class */
class SqlColumn(val owner: Class<*>, val field: Field) {
    val name: String = field.getAnnotation(FieldName::class.java)?.value ?: field.name
    /** the table named by @FieldTable */
    val table: String? = field.getAnnotation(FieldTable::class.java)?.value?.java?.let { SqlTable.nameOf(it) }
    private val type = field.type
    private val json = field.isAnnotationPresent(SqlJSON::class.java)
    val sqlType = when (type) {
        Int::class.java, Long::class.java, Short::class.java, Byte::class.java, Boolean::class.java, Integer::class.java,
        java.lang.Long::class.java, java.lang.Short::class.java, java.lang.Byte::class.java, java.lang.Boolean::class.java -> "INTEGER"
        Double::class.java, Float::class.java, java.lang.Double::class.java, java.lang.Float::class.java -> "REAL"
        else -> "TEXT"
    }

    /** the field's value of [obj] as SQLite stores it */
    fun value(obj: Any): Any? = toSql(field.get(obj), json)

    /** sets the field of [obj] from column [i] of [c] (a NULL leaves the field as it is) */
    fun read(c: Cursor, i: Int, obj: Any) {
        if (c.isNull(i)) return
        val v: Any? = when (type) {
            String::class.java -> if (json) Json.gson.fromJson(c.getString(i), String::class.java) else c.getString(i)
            Int::class.java, Integer::class.java -> c.getInt(i)
            Long::class.java, java.lang.Long::class.java -> c.getLong(i)
            Short::class.java, java.lang.Short::class.java -> c.getShort(i)
            Byte::class.java, java.lang.Byte::class.java -> c.getInt(i).toByte()
            Boolean::class.java, java.lang.Boolean::class.java -> c.getInt(i) != 0
            Double::class.java, java.lang.Double::class.java -> c.getDouble(i)
            Float::class.java, java.lang.Float::class.java -> c.getFloat(i)
            else -> Json.gson.fromJson<Any?>(c.getString(i), field.genericType)
        }
        if (v != null) field.set(obj, v)
    }

    companion object {
        /** a value as a bound parameter: numbers and text as they are, true/false as 1/0, anything else as JSON */
        fun toSql(v: Any?, json: Boolean = false): Any? = when {
            v == null -> null
            json -> Json.objToJson(v)
            v is String || v is Number -> v
            v is Boolean -> if (v) 1L else 0L
            v is Char -> v.toString()
            else -> Json.objToJson(v)
        }
    }
}

/**
 * The table of a model class: its columns, and a probe object whose fields hold marker values, one per column, that
 * tell which column a field read in a query lambda stands for.
 */
class SqlTable<T> private constructor(val cls: Class<T>) {
    val name = nameOf(cls)
    val columns = ArrayList<SqlColumn>()
    val probe: T = cls.getDeclaredConstructor().let { it.isAccessible = true; it.newInstance() }

    init {
        var k: Class<*>? = cls
        while (k != null && k != Any::class.java) {
            for (f in k.declaredFields) {
                if (Modifier.isStatic(f.modifiers) || Modifier.isTransient(f.modifiers) || f.isSynthetic) continue
                f.isAccessible = true
                val col = SqlColumn(cls, f)
                columns.add(col)
                val n = markerCount++
                val m: Any? = when (f.type) {
                    String::class.java -> "\u0001col$n"
                    Int::class.java, Integer::class.java -> n
                    Long::class.java, java.lang.Long::class.java -> n.toLong()
                    Double::class.java, java.lang.Double::class.java -> n.toDouble()
                    Float::class.java, java.lang.Float::class.java -> n.toFloat()
                    else -> null
                }
                if (m != null) {
                    f.set(probe, m)
                    markers[if (m is String) m else n.toLong()] = col
                }
            }
            k = k.superclass
        }
    }

    companion object {
        private val tables = ConcurrentHashMap<Class<*>, SqlTable<*>>()
        private val markers = ConcurrentHashMap<Any, SqlColumn>()
        private var markerCount = 1

        @Suppress("UNCHECKED_CAST")
        @Synchronized
        fun <T> of(cls: Class<T>): SqlTable<T> = tables.getOrPut(cls) { SqlTable(cls) } as SqlTable<T>

        fun nameOf(cls: Class<*>): String = cls.simpleName

        /** the column a marker value (a field of a probe object) stands for */
        fun column(marker: Any?): SqlColumn =
            (if (marker is String) markers[marker] else if (marker is Number) markers[marker.toLong()] else null)
                ?: throw IllegalArgumentException("not a column of a query: $marker")
    }
}

/** the FROM part of a joined query ([SqlSession.innerJoin]) */
class SqlJoin(val from: String, val args: List<Any?>)

/** Queries on the table of [classT] (or on [join]): where/and/order/limit, then select, count, update or delete. */
class SqlSession<T>(val classT: Class<T>, val connect: SqliteConnect, val join: SqlJoin? = null) {
    val table = SqlTable.of(classT)
    val tableName get() = table.name
    private val cond = StringBuilder()
    private val condArgs = ArrayList<Any?>()
    private var order = ""
    private var limit = ""

    /** the statement made by [_initSelect] and [addCondition]; its ?s take [sqlArgs] */
    var sqlStr = ""
    var sqlArgs: Array<String> = arrayOf()

    /** rowid of the last row inserted on this connection */
    val lastInsertId: Long get() = connect.lastInsertId

    /** a column as the SQL of this session names it */
    fun expr(c: SqlColumn): String = when {
        c.table != null -> q(c.table) + "." + q(c.name)
        join != null && c.owner == classT -> q(c.name)
        else -> q(SqlTable.nameOf(c.owner)) + "." + q(c.name)
    }

    private fun from() = join?.from ?: q(tableName)

    private fun whereSql() = if (cond.isEmpty()) "" else " WHERE $cond"

    private fun bound(a: List<Any?>) = a.map { SqlColumn.toSql(it) }

    fun where(func: SqlOp<T>.(res: T) -> Unit): SqlSession<T> = and(func)

    fun and(func: SqlOp<T>.(res: T) -> Unit): SqlSession<T> {
        if (cond.isNotEmpty()) cond.append(" AND ")
        cond.append('(')
        SqlOp(this, cond, condArgs, table.probe).func(table.probe)
        cond.append(')')
        return this
    }

    fun order(func: SqlOrderOp<T>.(res: T) -> Unit): SqlSession<T> {
        val op = SqlOrderOp(this, table.probe)
        op.func(table.probe)
        order = if (op.items.isEmpty()) "" else " ORDER BY " + op.items.joinToString(", ")
        return this
    }

    fun limit(count: Long): SqlSession<T> {
        limit = " LIMIT $count"
        return this
    }

    fun limit(count: Int): SqlSession<T> = limit(count.toLong())

    /** joins the table of [right] on the condition [func] (for the [join] of another session) */
    fun <R> innerJoin(right: Class<R>, func: SqlOp<T>.(l: T, r: R) -> Unit): SqlJoin {
        val on = StringBuilder()
        val args = ArrayList<Any?>()
        val r = SqlTable.of(right)
        SqlOp(this, on, args, table.probe).func(table.probe, r.probe)
        return SqlJoin(from() + " INNER JOIN " + q(r.name) + " ON " + on, (join?.args ?: listOf()) + args)
    }

    fun _initSelect() {
        sqlStr = "SELECT " + table.columns.joinToString(", ") { expr(it) } + " FROM " + from()
        sqlArgs = arrayOf()
    }

    fun addCondition() {
        sqlStr += whereSql() + order + limit
        sqlArgs = bound((join?.args ?: listOf()) + condArgs).map { it.toString() }.toTypedArray()
    }

    /** a row of a cursor over [sqlStr] as a new T */
    fun cursorToObj(cursor: Cursor): T {
        val obj = classT.getDeclaredConstructor().let { it.isAccessible = true; it.newInstance() }
        for ((i, c) in table.columns.withIndex()) c.read(cursor, i, obj as Any)
        return obj
    }

    inline fun select(func: (res: T) -> Unit): SqlSession<T> {
        _initSelect()
        addCondition()
        val cur = connect.db!!.rawQuery(sqlStr, sqlArgs)
        try {
            while (cur.moveToNext()) func(cursorToObj(cur))
        } finally {
            cur.close()
        }
        return this
    }

    fun selectEach(func: (res: T) -> Unit): SqlSession<T> = select(func)

    fun toOne(): T? {
        limit(1)
        select { return it }
        return null
    }

    fun first(): T? = toOne()

    fun toArray(): ArrayList<T> {
        val list = ArrayList<T>()
        select { list.add(it) }
        return list
    }

    fun count(): Long {
        val args = bound((join?.args ?: listOf()) + condArgs).map { it.toString() }.toTypedArray()
        connect.db!!.rawQuery("SELECT COUNT(*) FROM " + from() + whereSql(), args).use { c ->
            return if (c.moveToNext()) c.getLong(0) else 0L
        }
    }

    /** inserts [obj] (an @Autoincrement column is left to SQLite) */
    fun insert(obj: T?): SqlSession<T> {
        if (obj == null) return this
        val cols = table.columns.filter { !it.field.isAnnotationPresent(Autoincrement::class.java) }
        connect.insert("INSERT INTO " + q(tableName) + " (" + cols.joinToString(", ") { q(it.name) } + ") VALUES (" +
                cols.joinToString(", ") { "?" } + ")", cols.map { it.value(obj as Any) })
        return this
    }

    fun insert(list: Iterable<T?>?): SqlSession<T> {
        if (list == null) return this
        val d = connect.db!!
        d.beginTransaction()
        try {
            for (o in list) insert(o)
            d.setTransactionSuccessful()
        } finally {
            d.endTransaction()
        }
        return this
    }

    /** writes the (non-null) fields of [obj] to the row of its primary key */
    fun update(obj: T?): SqlSession<T> {
        if (obj == null) return this
        val pk = table.columns.firstOrNull { it.field.isAnnotationPresent(PrimaryKey::class.java) } ?: table.columns[0]
        val sets = table.columns.filter { it !== pk && it.value(obj as Any) != null }
        connect.exec("UPDATE " + q(tableName) + " SET " + sets.joinToString(", ") { q(it.name) + " = ?" } + " WHERE " +
                q(pk.name) + " = ?", sets.map { it.value(obj as Any) } + listOf(pk.value(obj as Any)))
        return this
    }

    /** sets the columns named in [func] on the rows of the where condition */
    fun update(func: SqlUpdateOp<T>.(res: T) -> Unit): SqlSession<T> {
        val op = SqlUpdateOp(table.probe)
        op.func(table.probe)
        connect.exec("UPDATE " + q(tableName) + " SET " + op.sets.joinToString(", ") + whereSql(), bound(op.args + condArgs))
        return this
    }

    /** deletes the rows of the where condition (all rows without one) */
    fun delete(): SqlSession<T> {
        connect.exec("DELETE FROM " + q(tableName) + whereSql(), bound(condArgs))
        return this
    }

    /** the conditions of where/and: field (of the probe passed in) compared with a value */
    class SqlOp<T>(private val session: SqlSession<*>, private val sb: StringBuilder, private val args: MutableList<Any?>,
                   private val probe: T) {
        private fun add(field: Any?, op: String, value: Any?): SqlOp<T> {
            sb.append(session.expr(SqlTable.column(field)))
            if (value == null) sb.append(if (op == "=") " IS NULL" else " IS NOT NULL")
            else {
                sb.append(" $op ?")
                args.add(value)
            }
            return this
        }

        fun eq(field: Any?, value: Any?): SqlOp<T> = add(field, "=", value)

        @JvmName("eqValue")
        infix fun Any?.eq(value: Any?): SqlOp<T> = add(this, "=", value)

        fun notEq(field: Any?, value: Any?): SqlOp<T> = add(field, "!=", value)

        fun le(field: Any?, value: Any?): SqlOp<T> = add(field, "<", value)

        @JvmName("leValue")
        infix fun Any?.le(value: Any?): SqlOp<T> = add(this, "<", value)

        infix fun Any?.gr(value: Any?): SqlOp<T> = add(this, ">", value)

        infix fun Any?.`in`(values: Collection<*>): SqlOp<T> {
            sb.append(session.expr(SqlTable.column(this)) + " IN (" + values.joinToString(", ") { "?" } + ")")
            args.addAll(values)
            return this@SqlOp
        }

        /** two columns equal */
        fun eqF(field: Any?, field2: Any?): SqlOp<T> {
            sb.append(session.expr(SqlTable.column(field)) + " = " + session.expr(SqlTable.column(field2)))
            return this
        }

        val and: T
            get() {
                sb.append(" AND ")
                return probe
            }

        val And: T
            @JvmName("getAndUpper") get() = and

        val or: T
            get() {
                sb.append(" OR ")
                return probe
            }

        fun and(func: SqlOp<T>.(res: T) -> Unit): SqlOp<T> {
            sb.append(" AND (")
            func(probe)
            sb.append(')')
            return this
        }
    }

    /** the sort keys of order { }: a field (of the probe passed in), ascending or descending */
    class SqlOrderOp<T>(private val session: SqlSession<*>, private val probe: T) {
        internal val items = ArrayList<String>()

        private fun add(field: Any?, dir: String): T {
            items.add(session.expr(SqlTable.column(field)) + dir)
            return probe
        }

        fun getAsc(field: Any?): T = add(field, " ASC")

        fun getDesc(field: Any?): T = add(field, " DESC")

        val Any?.asc: T
            @JvmName("ascOf") get() = add(this, " ASC")

        val Any?.desc: T
            @JvmName("descOf") get() = add(this, " DESC")
    }

    /** the assignments of update { }: a field (of the probe passed in) set to a value */
    class SqlUpdateOp<T>(private val probe: T) {
        internal val sets = ArrayList<String>()
        internal val args = ArrayList<Any?>()

        fun set(field: Any?, value: Any?): T {
            sets.add(q(SqlTable.column(field).name) + " = ?")
            args.add(value)
            return probe
        }

        @JvmName("setValue")
        infix fun Any?.set(value: Any?): T = set(this, value)
    }
}
