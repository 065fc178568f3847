/*
 * Shows the kiosk's display page full screen in a WebView, built from the configured display base
 * URL and the full kiosk id passed as KIOSK_ID. Without that extra the activity finishes at once.
 * A back press returns RESULT_OK with a RESULT_DATA string to the screen that launched it.
 */
package com.example.slidelly

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.example.slidelly.ui.theme.SlidellyTheme

class DisplayActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppConfig.init(applicationContext)
        // Returning here skips setContent, so no WebView is created.
        val kioskId = intent.getStringExtra("KIOSK_ID") ?: run {
            finish()
            return
        }
        // For kiosk id abc the path ends in /atv-display/abc.
        val url = "${AppConfig.BASE_DISPLAY_URL}/atv-display/$kioskId"
        setContent {
            SlidellyTheme {
                BackHandler {
                    val resultIntent = Intent()
                    resultIntent.putExtra("RESULT_DATA", "Возвращено из WebView")
                    setResult(Activity.RESULT_OK, resultIntent)
                    finish()
                }
                AndroidView(
                    factory = { context ->
                        WebView(context).apply {
                            settings.apply {
                                javaScriptEnabled = true
                                domStorageEnabled = true
                                useWideViewPort = true
                                loadWithOverviewMode = true
                            }
                            // Remote inspection of page content is on only in debuggable builds.
                            WebView.setWebContentsDebuggingEnabled(applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
                            // A plain WebViewClient keeps link navigation inside this WebView
                            // instead of handing it to another app.
                            webViewClient = WebViewClient()
                            loadUrl(url)
                        }
                    },
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
    }
}
