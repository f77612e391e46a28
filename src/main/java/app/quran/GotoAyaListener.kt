/*
 * On click, reads an aya number from the search field, saves it in the given preferences with the
 * sura name and index, and then closes the dialog.
 */
package app.quran

import android.content.SharedPreferences
import android.view.View
import android.widget.EditText

import androidx.appcompat.app.AlertDialog

import com.colormusic.challenge.activities.quran.QuranMainList

class GotoAyaListener(
    val quranSearch: EditText,
    val preferences: SharedPreferences,
    val quranMainList: QuranMainList,
    val suraName: String,
    val suraIndex: Int,
    val alertDialog: AlertDialog
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Blank or non-numeric input such as "2a" sets an error on the field and returns, so the
        // dialog stays open and preferences are unchanged.
        val aya = quranSearch.text.toString().toIntOrNull()
            ?: return quranSearch.setError("Enter an aya number")
        preferences.edit().putString("suraName", suraName).putInt("suraIndex", suraIndex).putInt("aya", aya).apply()
        alertDialog.dismiss()
    }
}
