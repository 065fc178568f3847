// The README's start command, run by JUnitCore: input lines drive the device; the screen prints.
package com.example.slidelly

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun run() {
        KioskApi.use()
        // The stand-in serves the dev API.
        devMode(true)
        val device = Device(Class.forName("com.example.slidelly." + System.getProperty("start", "MainActivity")))
        println(device.screen())
        generateSequence(::readLine).forEach {
            if (it == "back") device.back() else if (it.startsWith("click ")) device.click(it.substring(6)) else device.type(it)
            println(device.screen())
        }
    }
}
