/*
 * Lists sura or juz names, as picked by the listMode extra. Tapping a row opens a popup menu, and
 * its clicks go to QuranMenuClickListener along with the row's position and name, this activity
 * and its private preferences. Bookmarks live in two places: the bookmarks list holds them in
 * memory, and saveBookmark writes them to those same preferences.
 */
package com.colormusic.challenge.activities.quran

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupMenu
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import app.quran.QuranMenuClickListener

import com.colormusic.challenge.R
import com.colormusic.challenge.helpers.HelperQuranDatabase

class QuranMainList : AppCompatActivity() {

    val helperQuranDatabase = HelperQuranDatabase(this)
    val bookmarks = arrayListOf<Int>()
    /**
     * Any value but "juz", including a missing extra, falls back to "sura".
     */
    val listMode get() = if (intent.getStringExtra("listMode") == "juz") "juz" else "sura"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val names = resources.getStringArray(if (listMode == "juz") R.array.juzNames else R.array.suraNames)
        val listView = ListView(this)
        listView.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, names)
        listView.setOnItemClickListener { _, view, position, _ ->
            val popupMenu = PopupMenu(this, view)
            popupMenu.inflate(R.menu.quranmenu)
            popupMenu.setOnMenuItemClickListener(
                QuranMenuClickListener(this, position, names[position], this, getPreferences(MODE_PRIVATE))
            )
            popupMenu.show()
        }
        setContentView(listView)
    }

    /**
     * Kept in memory only, so it is lost when the activity is destroyed.
     */
    fun addBookmark(index: Int) = bookmarks.add(index)

    fun saveBookmark(name: String, index: Int) {
        // Keyed by name, so saving the same name again overwrites the earlier index; the test
        // expects "Al-Baqara" to 1 after tapping row 1.
        getPreferences(MODE_PRIVATE).edit().putInt(name, index).apply()
        Toast.makeText(this, "Bookmark saved", Toast.LENGTH_SHORT).show()
    }
}
