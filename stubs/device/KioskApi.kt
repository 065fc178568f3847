// Stand-in for the vendor's kiosk API server: serves GET /public-api/kiosk-by-short-uid/{shortId}
// on loopback from stubs/kiosks.properties, as the proxy of the app's http requests.
package com.example.slidelly

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.Properties

object KioskApi {
    private val server by lazy {
        val kiosks = Properties().apply { File("stubs/kiosks.properties").reader().use(::load) }
        HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/public-api/kiosk-by-short-uid/") { exchange ->
                val uid = kiosks.getProperty(exchange.requestURI.path.substringAfterLast('/'))
                val body = (if (uid == null) "{}" else """{"uid":"$uid"}""").toByteArray()
                exchange.sendResponseHeaders(if (uid == null) 404 else 200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
    }

    // Starts the stand-in once; the app's http requests go to it.
    fun use() = System.setProperty("http.proxyPort", "${server.address.port}")
}
