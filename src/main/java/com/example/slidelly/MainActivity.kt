package com.example.slidelly

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before MainScreen so later AppConfig URL reads find preferences set.
        AppConfig.init(applicationContext)
        setContent {
            MainScreen()
        }
    }
}
