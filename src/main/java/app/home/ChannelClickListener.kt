/*
 * Answers a tap on a list item with a 30 ms vibration, then opens the system notification settings
 * screen for one of this app's channels. The tapped position picks the channel ID from the
 * supplied list. The fragment provides the context and launches the screen.
 */
package app.home

import android.content.Context
import android.content.Intent
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.view.View
import android.widget.AdapterView

import com.colormusic.challenge.fragments.HomeFragment

class ChannelClickListener(
    val homeFragment: HomeFragment,
    val data: ArrayList<Any>
) : AdapterView.OnItemClickListener {

    override fun onItemClick(
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long
    ) {
        val vibrator =
            homeFragment.requireContext()
                .getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(
            VibrationEffect.createOneShot(
                30,
                VibrationEffect.DEFAULT_AMPLITUDE
            )
        )
        // The entry at the tapped position must be a String, or this cast throws.
        val channelId = data[position] as String
        val intent = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS).apply {
            putExtra(
                Settings.EXTRA_CHANNEL_ID,
                channelId
            )
            putExtra(
                Settings.EXTRA_APP_PACKAGE,
                homeFragment.requireContext().packageName
            )
        }
        homeFragment.startActivity(
            intent
        )
    }
}
