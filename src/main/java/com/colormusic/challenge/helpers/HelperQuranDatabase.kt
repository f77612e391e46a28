/*
 * Builds the "quran" SQLite database from a raw SQL resource the first time it is opened, then
 * answers juz-start and aya-range queries. openDatabase must run before any query, because the
 * queries use the stored handle.
 */
package com.colormusic.challenge.helpers

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.colormusic.challenge.R

class HelperQuranDatabase(val context: Context) : SQLiteOpenHelper(context, "quran", null, 1) {

    var database: SQLiteDatabase? = null

    override fun onCreate(db: SQLiteDatabase) =
        context.resources.openRawResource(R.raw.quran).reader().forEachLine(db::execSQL)

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    fun openDatabase() {
        database = writableDatabase
    }

    fun closeDatabase() = close()

    fun getJuzStartAyaNumber(juz: Int) =
        database!!.rawQuery("SELECT ayaNumberInQuran FROM juz WHERE juzNumber = ?", arrayOf("$juz"))
            .use { it.moveToFirst(); it.getInt(0) }

    /**
     * BETWEEN includes both ends, and the caller must close the returned cursor.
     */
    fun getAyasInRange(start: Int, end: Int) = database!!.rawQuery(
        "SELECT text FROM quran_text WHERE ayaNumberInQuran BETWEEN ? AND ?", arrayOf("$start", "$end")
    )
}
