package com.colormusic.challenge.activities

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.colormusic.challenge.fragments.HomeFragment

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.beginTransaction().replace(android.R.id.content, HomeFragment()).commit()
    }
}
