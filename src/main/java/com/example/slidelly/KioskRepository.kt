/*
 * Resolves a short kiosk id to its full uid through one blocking GET on the IO dispatcher,
 * returning the uid field of the JSON body.
 */
package com.example.slidelly

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class KioskRepository {

    suspend fun getFullKioskId(shortId: String): String = withContext(Dispatchers.IO) {
        val url = URL("${AppConfig.BASE_API_URL}/public-api/kiosk-by-short-uid/$shortId")
        val connection = url.openConnection() as HttpURLConnection
        connection.requestMethod = "GET"
        // Connecting and reading each give up after 15 seconds.
        connection.connectTimeout = 15000
        connection.readTimeout = 15000

        try {
            // Reading responseCode sends the request, and any status other than 200 becomes an
            // IOException carrying that code.
            if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                val responseText = connection.inputStream.bufferedReader().use { it.readText() }
                val json = JSONObject(responseText)
                json.getString("uid") // метод возвращает полный uid
            } else {
                throw IOException("Неверный идентификатор киоска или ошибка сети. Код ответа: ${connection.responseCode}")
            }
        } finally {
            // Runs on both the success and the failure paths.
            connection.disconnect()
        }
    }
}
