package com.example.slidelly

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent

class SettingsActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This activity does not call AppConfig.init itself.
        setContent {
            SettingsScreen()
        }
    }
}
