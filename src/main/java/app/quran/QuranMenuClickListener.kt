/*
 * Handles popup menu choices for one list entry of the Quran screen: bookmarking it, or opening a
 * dialog for jumping to an aya. For the jump, the handler opens the shared database helper, loads
 * the entry's ayas by juz range or by sura, then closes it. It shows the one-based aya range in a
 * dialog that cannot be cancelled. The dialog's two buttons get their own listeners.
 */
package app.quran

import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.MenuItem
import android.widget.Button
import android.widget.EditText
import android.widget.PopupMenu
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.colormusic.challenge.R
import com.colormusic.challenge.activities.quran.QuranMainList

class QuranMenuClickListener(
    val quranMainList: QuranMainList,
    val suraIndex: Int,
    val suraName: String,
    val context: Context,
    val preferences: SharedPreferences
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.bookmark -> {
                quranMainList.addBookmark(suraIndex)
                quranMainList.saveBookmark(suraName, suraIndex)
            }

            R.id.gotoAyat -> {
                val dialogBuilder = AlertDialog.Builder(context)
                val inflater =
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val dialogView = inflater.inflate(R.layout.gotoayadialog, null)
                val quranSearch: EditText = dialogView.findViewById(R.id.quranSearch)
                val startAyaNumber: TextView = dialogView.findViewById(R.id.startAyaNumber)
                val endAyaNumber: TextView = dialogView.findViewById(R.id.endAyaNumber)
                val dialogSubmit: Button = dialogView.findViewById(R.id.dialogSubmit)
                val dialogCancel: Button = dialogView.findViewById(R.id.dialogCancel)
                // Each query branch runs while the connection is open; it is closed only after
                // that branch has drained and closed its cursor.
                quranMainList.helperQuranDatabase.openDatabase()
                // listMode decides how suraIndex is read: in juz mode the code treats it as a juz
                // index, otherwise as a sura index, adding one in both cases.
                val data = if (quranMainList.listMode == "juz") {
                    // A juz runs from its first aya up to the aya before the next juz begins
                    val startAyaNumberInQuran =
                        quranMainList.helperQuranDatabase.getJuzStartAyaNumber(
                            suraIndex + 1
                        )
                    // With suraIndex 0, the range runs from the first aya of juz 1 to one before
                    // the first aya of juz 2.
                    val endAyaNumberInQuran =
                        quranMainList.helperQuranDatabase.getJuzStartAyaNumber(
                            suraIndex + 2
                        ) - 1
                    val cursor =
                        quranMainList.helperQuranDatabase.getAyasInRange(
                            startAyaNumberInQuran,
                            endAyaNumberInQuran
                        )
                    val ayas = arrayListOf<String>()
                    while (cursor.moveToNext()) {
                        // This branch reads column 0 of the range cursor, while the other branch
                        // reads column 2 of quran_text rows.
                        ayas.add(cursor.getString(0))
                    }
                    cursor.close()
                    ayas
                } else {
                    val ayas = arrayListOf<String>()
                    val cursor =
                        quranMainList.helperQuranDatabase.database!!.rawQuery(
                            "SELECT * FROM quran_text WHERE suraNumberInQuran = ${suraIndex + 1}",
                            null
                        )
                    while (cursor.moveToNext()) {
                        ayas.add(cursor.getString(2))
                    }
                    cursor.close()
                    ayas
                }
                // Only the first element and the size of the loaded list are used below.
                quranMainList.helperQuranDatabase.closeDatabase()
                // The dialog offers a range from the position of the first aya up to the aya count,
                // both one-based; with 7 ayas and the first picked, the range is 1 to 7.
                val startAya = data.indexOf(data.first()) + 1
                // An empty result makes data.first() on the line above throw, so at least one aya
                // is needed.
                val endAya = data.size
                startAyaNumber.text = startAya.toString()
                endAyaNumber.text = endAya.toString()
                dialogBuilder.setView(dialogView)
                // Back presses and outside touches do not close the dialog, so closing it is left
                // to the button listeners.
                dialogBuilder.setCancelable(false)
                val alertdialog = dialogBuilder.create()
                alertdialog.show()
                dialogSubmit.setOnClickListener(
                    GotoAyaListener(
                        quranSearch,
                        preferences,
                        quranMainList,
                        suraName,
                        suraIndex,
                        alertdialog
                    )
                )
                dialogCancel.setOnClickListener(DismissListener(alertdialog, 0))
            }
        }
        // The click counts as handled for every item id, including ids that match neither branch.
        return true
    }
}
