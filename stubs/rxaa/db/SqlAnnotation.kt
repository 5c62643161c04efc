// Stands in for the rxaa helper library (rxaa.db), which no registry serves: annotations on the fields of a model
// class that SqliteConnect.createTable and SqlSession read.
package rxaa.db

import kotlin.reflect.KClass

/** the column is the table's primary key */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class PrimaryKey

/** SQLite numbers the column itself (INTEGER PRIMARY KEY AUTOINCREMENT); an insert leaves it out */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class Autoincrement

/** the column's name, when it is not the field's */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class FieldName(val value: String)

/** in a joined query: the table (model class) the column comes from */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class FieldTable(val value: KClass<*>)

/** the column gets an index */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class SqlIndex

/** the value is stored as JSON text */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class SqlJSON
