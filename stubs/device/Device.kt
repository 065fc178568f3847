// Stand-in for the device: creates the activities that the shown one starts, hands a finished
// activity's result to the one below, presses Back, types into the focused field, clicks, and
// prints the shown activity's screen.
package com.example.slidelly

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.ui.Node
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

class Device(activity: Class<out Activity>, intent: Intent? = null) {
    private val stack = mutableListOf(intent to Robolectric.buildActivity(activity, intent).setup())
    val top get() = stack.last().second.get() as ComponentActivity

    /** Runs the main looper until no spinner shows, taking part in activity starts and finishes. */
    fun settle(): Device {
        val end = System.currentTimeMillis() + 20_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(top).nextStartedActivity?.let {
                stack += it to Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<Activity>, it).setup()
            }
            if (top.isFinishing && stack.size > 1) {
                val (intent, finished) = stack.removeLast()
                val result = shadowOf(finished.destroy().get())
                shadowOf(top).receiveResult(intent, result.resultCode, result.resultIntent)
            }
            Thread.sleep(10)
        } while (System.currentTimeMillis() < end && find { it.name == "CircularProgressIndicator" } != null)
        shadowOf(Looper.getMainLooper()).idle()
        return this
    }

    fun find(predicate: (Node) -> Boolean) = top.screen.find(predicate)

    private fun field() = find { it.attrs["focused"] == true }!!.attrs

    fun type(text: String) = settle().apply {
        (field()["onValueChange"] as (String) -> Unit)(text)
        settle()
        (field()["onDone"] as () -> Unit)()
    }.settle()

    fun click(text: String) = settle().apply {
        // The control nearest to the text: its own, or the one beside it.
        val shown = find { it.attrs["text"] == text }!!
        val control = generateSequence(shown) { node -> find { node in it.children } }
            .firstNotNullOf { it.find { "onClick" in it.attrs } }
        (control.attrs["onClick"] as () -> Unit)()
    }.settle()

    fun back() = settle().apply {
        val dialog = find { "onDismissRequest" in it.attrs }
        if (dialog != null) (dialog.attrs["onDismissRequest"] as () -> Unit)() else top.onBackPressed()
    }.settle()

    fun screen() = "${top.javaClass.simpleName}\n${top.screen}" +
        ((top.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as? WebView)
            ?.let { "\nloaded ${shadowOf(it).lastLoadedUrl}" } ?: "")
}
