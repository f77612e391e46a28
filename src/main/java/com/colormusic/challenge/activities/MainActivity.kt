/*
 * Places HomeFragment directly in the window's content area.
 */
package com.colormusic.challenge.activities

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.colormusic.challenge.fragments.HomeFragment

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores the old one, so adding again would stack a second.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(android.R.id.content, HomeFragment()).commit()
    }
}
