package testing

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.driver.AndroidSQLiteDriver

import java.sql.PreparedStatement
import java.sql.ResultSet
import java.sql.Types
import java.util.Properties

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.sqlite.JDBC

/**
 * The device's SQLite, for tests and the example (robolectric.properties): Robolectric's own runs
 * on x86 only, so androidx.sqlite's AndroidSQLiteDriver opens its database file here with the
 * SQLite of sqlite-jdbc, which runs on Arm and x86 alike. The program's SQL goes to it unchanged.
 */
@Implements(AndroidSQLiteDriver::class)
class DeviceSqlite {

    @Implementation
    fun open(fileName: String): SQLiteConnection = Connection(JDBC().connect("jdbc:sqlite:$fileName", Properties()))

    private class Connection(private val jdbc: java.sql.Connection) : SQLiteConnection {
        override fun prepare(sql: String): SQLiteStatement = Statement(jdbc.prepareStatement(sql))

        override fun close() = jdbc.close()
    }

    /** Binds are numbered from 1, columns from 0, as in SQLite. */
    private class Statement(private val statement: PreparedStatement) : SQLiteStatement {
        private var rows: ResultSet? = null
        private var done = false

        override fun step(): Boolean {
            if (rows == null && !done) {
                if (statement.execute()) rows = statement.resultSet else done = true
            }
            return rows?.next() ?: false
        }

        private val row: ResultSet
            get() = checkNotNull(rows) { "no row" }

        override fun getLong(index: Int) = row.getLong(index + 1)
        override fun getText(index: Int): String = row.getString(index + 1)
        override fun getDouble(index: Int) = row.getDouble(index + 1)
        override fun getBlob(index: Int): ByteArray = row.getBytes(index + 1)
        override fun isNull(index: Int) = row.getObject(index + 1) == null
        override fun getColumnCount() = (rows?.metaData ?: statement.metaData).columnCount
        override fun getColumnName(index: Int): String = (rows?.metaData ?: statement.metaData).getColumnName(index + 1)
        override fun getColumnType(index: Int) = when (row.getObject(index + 1)) {
            null -> 5
            is Int, is Long -> 1
            is Float, is Double -> 2
            is ByteArray -> 4
            else -> 3
        }

        override fun bindBlob(index: Int, value: ByteArray) = statement.setBytes(index, value)
        override fun bindDouble(index: Int, value: Double) = statement.setDouble(index, value)
        override fun bindLong(index: Int, value: Long) = statement.setLong(index, value)
        override fun bindText(index: Int, value: String) = statement.setString(index, value)
        override fun bindNull(index: Int) = statement.setNull(index, Types.NULL)
        override fun clearBindings() = statement.clearParameters()

        override fun reset() {
            rows?.close()
            rows = null
            done = false
        }

        override fun close() {
            rows?.close()
            statement.close()
        }
    }
}
