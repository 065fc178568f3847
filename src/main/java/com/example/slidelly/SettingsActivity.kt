/*
 * Lets the user toggle dev mode, which AppConfig reads to choose between the dev and production
 * URLs. The switch starts from the stored flag and writes each change straight back to the shared
 * preferences file.
 */
package com.example.slidelly

import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import com.example.slidelly.ui.theme.SlidellyTheme

class SettingsActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            SettingsScreen()
        }
    }
}

@Composable
fun SettingsScreen() {
    val context = LocalContext.current
    val sharedPreferences = remember { context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE) }
    // Defaults to false when the flag was never stored, matching AppConfig's default.
    var devMode by remember { mutableStateOf(sharedPreferences.getBoolean(DEV_MODE_KEY, false)) }

    SlidellyTheme {
        Row {
            Text("Режим разработчика")
            // Each toggle updates local state and the stored flag. apply writes in the background,
            // and AppConfig reads the flag on each URL access, so the next lookup uses the new
            // base URLs.
            Switch(
                checked = devMode,
                onCheckedChange = {
                    devMode = it
                    sharedPreferences.edit().putBoolean(DEV_MODE_KEY, it).apply()
                }
            )
        }
    }
}
