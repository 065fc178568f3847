// Stand-in for the device: starts activities, hands results back, sends keys and clicks, prints the screen.
package com.example.slidelly

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import androidx.activity.ComponentActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

fun devMode(on: Boolean) =
    RuntimeEnvironment.getApplication().getSharedPreferences(PREFS_NAME, 0).edit().putBoolean(DEV_MODE_KEY, on).commit()

class Device(activity: Class<*>, intent: Intent? = null) {
    private val stack = mutableListOf(launch(activity, intent))
    val top get() = stack.last().second.get() as ComponentActivity

    private fun launch(activity: Class<*>, intent: Intent?) =
        intent to Robolectric.buildActivity(activity as Class<Activity>, intent).setup()

    // Runs the main looper until nothing starts or finishes and no spinner shows.
    fun settle(): Device {
        // A device has no time limit, but here settling stops after 20 seconds even if a spinner
        // remains.
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val started = shadowOf(top).nextStartedActivity
            if (started != null) {
                stack += launch(Class.forName(started.component!!.className), started)
            } else if (top.isFinishing && stack.size > 1) {
                val (intent, finished) = stack.removeLast()
                val result = shadowOf(finished.destroy().get())
                shadowOf(top).receiveResult(intent, result.resultCode, result.resultIntent)
            } else if ("CircularProgressIndicator" !in "${top.screen}") break
            Thread.sleep(10)
        }
        return this
    }

    private fun field() = top.screen.find { it.attrs["focused"] == true }!!.attrs

    fun type(text: String) = apply {
        (field()["onValueChange"] as (String) -> Unit)(text)
        settle()
        (field()["onDone"] as () -> Unit)()
    }.settle()

    // Clicks the control nearest to the text.
    fun click(text: String) = apply {
        val shown = top.screen.find { it.attrs["text"] == text }!!
        // Unlike a touch on a device, the click goes to the first node with onClick found
        // depth-first in each ancestor of the text's node, walking upward.
        val control = generateSequence(shown) { node -> top.screen.find { node in it.children } }
            .firstNotNullOf { it.find { "onClick" in it.attrs } }
        (control.attrs["onClick"] as () -> Unit)()
    }.settle()

    // Back dismisses a dialog first.
    fun back() = apply {
        (top.screen.find { "onDismissRequest" in it.attrs }?.attrs?.get("onDismissRequest") as (() -> Unit)?)?.invoke() ?: top.onBackPressed()
    }.settle()

    fun screen() = "${top.javaClass.simpleName}\n${top.screen}" +
        ((shadowOf(top).contentView as? WebView)?.let { "\nloaded ${shadowOf(it).lastLoadedUrl}" } ?: "")
}
