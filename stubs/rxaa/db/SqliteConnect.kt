// Stands in for the rxaa helper library (rxaa.db), which no registry serves: one SQLite database file
// (android.database.sqlite) whose tables are made from annotated model classes.
package rxaa.db

import android.database.sqlite.SQLiteDatabase
import java.io.File

/**
 * The database at the path [dbName]; [onCreate] runs (in a transaction) when the file is new or its version differs
 * from [version], typically creating the tables with [createTable].
 */
class SqliteConnect(var dbName: String, var version: Int, var onCreate: SqliteConnect.() -> Unit = {}) {
    var db: SQLiteDatabase? = null

    /** rowid of the last row inserted through this connection */
    @Volatile
    var lastInsertId = 0L

    @Synchronized
    fun open(): SqliteConnect {
        if (db?.isOpen == true) return this
        File(dbName).parentFile?.mkdirs()
        val d = SQLiteDatabase.openOrCreateDatabase(dbName, null)
        db = d
        if (d.version != version) {
            d.beginTransaction()
            try {
                onCreate()
                d.version = version
                d.setTransactionSuccessful()
            } finally {
                d.endTransaction()
            }
        }
        return this
    }

    @Synchronized
    fun close() {
        db?.close()
        db = null
    }

    /** creates the table of [fields] (dropping the old one first with [drop]), with an index for each @SqlIndex field */
    @Synchronized
    fun createTable(fields: Class<*>, drop: Boolean) {
        val t = SqlTable.of(fields)
        val d = db!!
        if (drop) d.execSQL("DROP TABLE IF EXISTS " + q(t.name))
        d.execSQL("CREATE TABLE IF NOT EXISTS " + q(t.name) + " (" + t.columns.joinToString(", ") { c ->
            q(c.name) + " " + c.sqlType +
                    (if (c.field.isAnnotationPresent(PrimaryKey::class.java)) " PRIMARY KEY" else "") +
                    (if (c.field.isAnnotationPresent(Autoincrement::class.java)) " AUTOINCREMENT" else "")
        } + ")")
        for (c in t.columns)
            if (c.field.isAnnotationPresent(SqlIndex::class.java))
                d.execSQL("CREATE INDEX IF NOT EXISTS " + q(t.name + "_i_" + c.name) + " ON " + q(t.name) + " (" + q(c.name) + ")")
    }

    internal fun exec(sql: String, args: List<Any?>) {
        db!!.execSQL(sql, args.toTypedArray())
    }

    internal fun insert(sql: String, args: List<Any?>) {
        db!!.compileStatement(sql).use { st ->
            args.forEachIndexed { i, v ->
                when (v) {
                    null -> st.bindNull(i + 1)
                    is Long -> st.bindLong(i + 1, v)
                    is Number -> if (v is Double || v is Float) st.bindDouble(i + 1, v.toDouble()) else st.bindLong(i + 1, v.toLong())
                    else -> st.bindString(i + 1, v.toString())
                }
            }
            lastInsertId = st.executeInsert()
        }
    }

    companion object {
        internal fun q(name: String) = "\"" + name + "\""
    }
}
