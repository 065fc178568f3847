// Stand-in for androidx.activity.result: a result and the launcher that asks for it.
package androidx.activity.result

import android.content.Intent

class ActivityResult(val resultCode: Int, val data: Intent?)

fun interface ActivityResultLauncher<I> {
    fun launch(input: I)
}
