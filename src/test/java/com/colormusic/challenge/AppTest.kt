/*
 * Robolectric tests that drive the app through its lists. Each test sets up an activity and clicks
 * the second row, index 1. It then checks the side effects: vibration length, the started settings
 * intent, the saved bookmarks, the stored preferences, and the fields and visibility of the
 * dialog.
 */
package com.colormusic.challenge

import android.app.Activity
import android.content.Intent
import android.os.Vibrator
import android.provider.Settings
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import com.colormusic.challenge.activities.MainActivity
import com.colormusic.challenge.activities.quran.QuranMainList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog.getLatestDialog
import org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu

@RunWith(RobolectricTestRunner::class)
class AppTest {

    /**
     * Treats the first child of the content frame as the ListView, which holds for both activities
     * because each puts a ListView there.
     */
    private fun <T : Activity> tapSecondRow(type: Class<T>, intent: Intent = Intent()) =
        buildActivity(type, intent).setup().get().apply {
            val listView = findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ListView
            listView.performItemClick(listView.getChildAt(1), 1, 0)
        }

    /**
     * Runs a menu item, by id, on the popup that the row tap opened.
     */
    private fun quranMenu(item: Int, intent: Intent = Intent()) = tapSecondRow(QuranMainList::class.java, intent).apply {
        getLatestPopupMenu().menu.performIdentifierAction(item, 0)
    }

    private fun view(id: Int) = getLatestDialog().findViewById<TextView>(id)

    /**
     * Joins the start aya, end aya, search error and showing state into one string, for example
     * "1-3 Enter an aya number true".
     */
    private fun dialog() = "${view(R.id.startAyaNumber).text}-${view(R.id.endAyaNumber).text} " +
        "${view(R.id.quranSearch).error} ${getLatestDialog().isShowing}"

    @Test
    fun channel() {
        val activity = tapSecondRow(MainActivity::class.java)
        assertEquals(30L, shadowOf(activity.getSystemService(Vibrator::class.java)).milliseconds)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(
            "${Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS} Bookmarks ${activity.packageName}",
            "${intent.action} ${intent.getStringExtra(Settings.EXTRA_CHANNEL_ID)} ${intent.getStringExtra(Settings.EXTRA_APP_PACKAGE)}"
        )
    }

    @Test
    fun bookmark() {
        val activity = quranMenu(R.id.bookmark)
        assertEquals(listOf(1), activity.bookmarks)
        assertEquals(mapOf("Al-Baqara" to 1), activity.getPreferences(Activity.MODE_PRIVATE).all)
    }

    @Test
    fun gotoAyaInSura() {
        val preferences = quranMenu(R.id.gotoAyat).getPreferences(Activity.MODE_PRIVATE)
        // Submitting an empty field must set the error and leave the dialog showing.
        view(R.id.dialogSubmit).performClick()
        assertEquals("1-3 Enter an aya number true", dialog())
        view(R.id.quranSearch).text = "2"
        view(R.id.dialogSubmit).performClick()
        // After a valid number the dialog closes, but the error from the earlier attempt is still
        // on the field.
        assertEquals("1-3 Enter an aya number false", dialog())
        assertEquals(mapOf("suraName" to "Al-Baqara", "suraIndex" to 1, "aya" to 2), preferences.all)
    }

    @Test
    fun gotoAyaInLastJuz() {
        quranMenu(R.id.gotoAyat, Intent().putExtra("listMode", "juz"))
        view(R.id.dialogCancel).performClick()
        // Cancel closes the dialog without setting an error, so the error reads null.
        assertEquals("1-2 null false", dialog())
    }
}
