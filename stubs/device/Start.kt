// The README's start command: runs the app in Robolectric as the device would, with the kiosk API
// stand-in; reads lines as a TV remote and its keyboard send them and prints the screen after each:
// text is typed into the focused field and sent with Done, `back` presses Back, `click TEXT` clicks.
package com.example.slidelly

import android.app.Activity
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun run() {
        KioskApi.port
        // The device is set up for the dev server, which the kiosk API stand-in replaces.
        RuntimeEnvironment.getApplication().getSharedPreferences(PREFS_NAME, 0).edit().putBoolean(DEV_MODE_KEY, true).commit()
        val activity = Class.forName("com.example.slidelly." + System.getProperty("start", "MainActivity"))
        val device = Device(activity as Class<Activity>).settle()
        println(device.screen())
        generateSequence(::readLine).forEach {
            when {
                it == "back" -> device.back()
                it.startsWith("click ") -> device.click(it.removePrefix("click "))
                else -> device.type(it)
            }
            println(device.screen())
        }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore().run(Start::class.java)
            result.failures.forEach { System.err.println(it.trace) }
            exitProcess(result.failureCount)
        }
    }
}
