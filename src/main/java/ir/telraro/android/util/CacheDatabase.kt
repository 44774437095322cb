/*
 * Keeps two newest-first history lists in a local SQLite file, one of text entries and one of
 * businesses stored as Gson JSON. Both tables have the same schema, so one private insert and one
 * private recent query serve both. Drop and create exist per table to clear it: after a drop,
 * create must run before the next insert or read, or the query fails because the table is missing.
 */
package ir.telraro.android.util

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import ir.telraro.android.model.CommonBusinessModel

/**
 * The older screens' local cache: recent entries (strings) and recent businesses (kept as JSON).
 */
class CacheDatabase(context: Context) : SQLiteOpenHelper(context, "cache.db", null, 1) {

    /**
     * Runs only when the database file is first created; both statements use IF NOT EXISTS, so the
     * create methods below can rerun them.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(CREATE_ENTRIES)
        db.execSQL(CREATE_BUSINESSES)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    /**
     * The last count entries, newest first.
     */
    fun getRecentEntries(count: Int): List<String> = recent(ENTRIES, count)

    /**
     * Together with createEntriesTable this clears the history, since nothing here deletes single
     * rows.
     */
    fun dropEntriesTable() = writableDatabase.execSQL("DROP TABLE IF EXISTS $ENTRIES")

    fun createEntriesTable() = writableDatabase.execSQL(CREATE_ENTRIES)

    fun insertEntry(value: String) = insert(ENTRIES, value)

    /**
     * The last count businesses, newest first.
     */
    fun getRecentBusinesses(count: Int): List<CommonBusinessModel> =
            recent(BUSINESSES, count).map { gson().fromJson(it, CommonBusinessModel::class.java) }

    fun dropBusinessesTable() = writableDatabase.execSQL("DROP TABLE IF EXISTS $BUSINESSES")

    fun createBusinessesTable() = writableDatabase.execSQL(CREATE_BUSINESSES)

    /**
     * Stored as Gson JSON text so getRecentBusinesses can rebuild the model with the same Gson.
     */
    fun insertBusiness(business: CommonBusinessModel) = insert(BUSINESSES, gson().toJson(business))

    private fun insert(table: String, value: String) {
        val values = ContentValues()
        values.put("value", value)
        // The autoincrement _id gives each row a rising number, which recent sorts on.
        writableDatabase.insert(table, null, values)
    }

    private fun recent(table: String, count: Int): List<String> {
        val list = ArrayList<String>()
        // The limit caps the rows returned, so a count of 0 returns an empty list; use closes the
        // cursor even if reading fails.
        readableDatabase.query(table, arrayOf("value"), null, null, null, null, "_id DESC", count.toString()).use {
            while (it.moveToNext()) list.add(it.getString(0))
        }
        return list
    }

    companion object {
        private const val ENTRIES = "entries"
        private const val BUSINESSES = "businesses"
        private const val CREATE_ENTRIES = "CREATE TABLE IF NOT EXISTS $ENTRIES (_id INTEGER PRIMARY KEY AUTOINCREMENT, value TEXT)"
        private const val CREATE_BUSINESSES = "CREATE TABLE IF NOT EXISTS $BUSINESSES (_id INTEGER PRIMARY KEY AUTOINCREMENT, value TEXT)"
    }
}
