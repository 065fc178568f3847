/*
 * Picks the API and display base URLs from the stored dev-mode flag; init must run before any URL
 * is read.
 */
package com.example.slidelly

import android.content.Context
import android.content.SharedPreferences

object AppConfig {
    private lateinit var sharedPreferences: SharedPreferences

    fun init(context: Context) {
        sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Read on every access, so a toggle takes effect without a restart.
     */
    private val isDevMode: Boolean
        get() = sharedPreferences.getBoolean(DEV_MODE_KEY, false)

    val BASE_API_URL: String
        get() = if (isDevMode) BASE_DEV_API_URL else BASE_PROD_API_URL

    val BASE_DISPLAY_URL: String
        get() = if (isDevMode) BASE_DEV_DISPLAY_URL else BASE_PROD_DISPLAY_URL
}
