/*
 * Asks for a short kiosk id, resolves it to the full id through KioskRepository and opens
 * DisplayActivity with the result. The text field, spinner and error dialog are driven by Compose
 * state in KioskIdInputScreen. handleShowSlidesClick sits outside the composable and changes that
 * state only through the setter lambdas it receives. The short id is saved to the same preferences
 * file that AppConfig and SettingsScreen use, and it is prefilled on the next launch.
 */
package com.example.slidelly

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.example.slidelly.ui.theme.SlidellyTheme
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any lookup, since KioskRepository reads AppConfig.BASE_API_URL.
        AppConfig.init(applicationContext)
        setContent {
            MainScreen()
        }
    }
}

/**
 * Shared with AppConfig and SettingsScreen; changing either value separates the stored dev flag
 * from the code that reads it.
 */
const val DEV_MODE_KEY = "dev_mode"
const val PREFS_NAME = "kiosk_prefs"
/**
 * Holds the last short id that resolved successfully.
 */
private const val KIOSK_ID_KEY = "kiosk_short_id"
/**
 * A single repository instance is shared by every lookup.
 */
private val kioskRepository = KioskRepository()

@Composable
fun KioskIdInputScreen() {
    val context = LocalContext.current
    val sharedPreferences = remember {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }
    // Prefilled from the saved short id, or empty when nothing has been saved.
    var kioskId by remember { mutableStateOf(sharedPreferences.getString(KIOSK_ID_KEY, "") ?: "") }
    var result by remember { mutableStateOf<String?>(null) }
    var isLoading by remember { mutableStateOf(false) }
    var errorMessage by remember { mutableStateOf<String?>(null) }
    val coroutineScope = rememberCoroutineScope()
    val focusRequester = remember { FocusRequester() }

    // Receives DisplayActivity's result; only RESULT_OK updates result, with a fallback text when
    // the extra is missing.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { androidResult ->
        if (androidResult.resultCode == android.app.Activity.RESULT_OK) {
            result = androidResult.data?.getStringExtra("RESULT_DATA") ?: "Нет данных"
        }
    }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        Image(
            painter = painterResource(id = R.drawable.logo_512x512),
            contentDescription = "Логотип",
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(16.dp)
                .size(64.dp)
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Each edit is uppercased, so typing ab1 stores AB1. The field is locked during a
            // lookup, and the keyboard's Done action is the only trigger for
            // handleShowSlidesClick.
            OutlinedTextField(
                value = kioskId,
                onValueChange = { kioskId = it.uppercase() },
                modifier = Modifier.focusRequester(focusRequester),
                enabled = !isLoading,
                singleLine = true,
                shape = RoundedCornerShape(16.dp),
                colors = TextFieldDefaults.colors(
                    focusedIndicatorColor = Color.LightGray,
                    unfocusedIndicatorColor = Color.LightGray,
                    unfocusedContainerColor = Color.Transparent
                ),
                keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(
                    onDone = { handleShowSlidesClick(
                        kioskId,
                        coroutineScope,
                        { isLoading = it },
                        { errorMessage = it },
                        sharedPreferences,
                        context,
                        launcher
                    ) }
                )
            )
            // Keyed on Unit, so focus is requested once when the screen first composes, not on
            // every recomposition.
            LaunchedEffect(Unit) { focusRequester.requestFocus() }
        }
        
        if (isLoading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }

        // The dialog stays while errorMessage is non-null, and both dismissal and OK clear it.
        errorMessage?.let {
            AlertDialog(
                onDismissRequest = { errorMessage = null },
                title = { Text("Ошибка") },
                text = { Text(it) },
                confirmButton = { TextButton(onClick = { errorMessage = null }) { Text("OK") } }
            )
        }
    }
}

@Composable
fun MainScreen() {
    SlidellyTheme {
        KioskIdInputScreen()
    }
}

private fun handleShowSlidesClick(
    kioskId: String,
    coroutineScope: CoroutineScope,
    setIsLoading: (Boolean) -> Unit,
    setErrorMessage: (String) -> Unit,
    sharedPreferences: SharedPreferences,
    context: Context,
    launcher: ActivityResultLauncher<Intent>
) {
    // Blank input, such as only spaces, returns before loading starts, so nothing is requested or
    // saved.
    if (kioskId.isBlank()) return

    // Set before the coroutine starts, so the field is disabled and the spinner shown right away.
    setIsLoading(true)
    coroutineScope.launch {
        try {
            // Trimmed input is used, so "  AB12 " is looked up and saved as AB12.
            val fullId = kioskRepository.getFullKioskId(kioskId.trim())
            // Saved only after the lookup succeeds, so a failing id never replaces the stored one.
            sharedPreferences.edit().putString(KIOSK_ID_KEY, kioskId.trim()).apply()

            val intent = Intent(context, DisplayActivity::class.java).apply {
                putExtra("KIOSK_ID", fullId)
            }
            // Starts DisplayActivity through the launcher so that its back-press result reaches
            // the callback in KioskIdInputScreen.
            launcher.launch(intent)
        } catch (e: IOException) {
            Log.e("KioskIdRequest", "Ошибка при получении ID киоска", e)
            // Non-200 responses arrive here as IOException, and a null message falls back to a
            // generic text.
            setErrorMessage(e.message ?: "Произошла неизвестная ошибка")
        } finally {
            // Clears the spinner on every path, including right after DisplayActivity is launched.
            setIsLoading(false)
        }
    }
}

/**
 * Editor preview of the input screen inside the app theme.
 */
@Preview(showBackground = true)
@Composable
fun KioskIdInputScreenPreview() {
    SlidellyTheme {
        KioskIdInputScreen()
    }
}
