/*
 * Shows the channel names as a list, creates one notification channel per name with that string as
 * both id and label, and hands row taps to ChannelClickListener.
 */
package com.colormusic.challenge.fragments

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView

import androidx.fragment.app.Fragment

import app.home.ChannelClickListener

import com.colormusic.challenge.R

class HomeFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ListView(context).apply {
            val names = resources.getStringArray(R.array.channels)
            // Creating a channel whose id already exists updates it and adds no second one, so
            // each view creation still leaves one channel per name.
            context.getSystemService(NotificationManager::class.java).createNotificationChannels(
                names.map { NotificationChannel(it, it, NotificationManager.IMPORTANCE_DEFAULT) }
            )
            adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, names)
            onItemClickListener = ChannelClickListener(this@HomeFragment, arrayListOf(*names))
        }
}
