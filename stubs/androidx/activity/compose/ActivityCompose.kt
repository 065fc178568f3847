// Stand-in: a real Composition on the activity; Back and launchers go through the activity.
package androidx.activity.compose

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.*
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.NodeApplier
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private object FrameClock : MonotonicFrameClock {
    /**
     * Runs each frame callback at once with the current time, unlike Android's clock, which waits
     * for the next display frame.
     */
    override suspend fun <R> withFrameNanos(onFrame: (Long) -> R) = onFrame(System.nanoTime())
}

// Every state write recomposes on the main looper.
private val writeObserver = Snapshot.registerGlobalWriteObserver {
    Handler(Looper.getMainLooper()).post(Snapshot::sendApplyNotifications)
}

fun ComponentActivity.setContent(content: @Composable () -> Unit) {
    writeObserver
    val recomposer = Recomposer(Dispatchers.Main + FrameClock)
    CoroutineScope(Dispatchers.Main + FrameClock).launch { recomposer.runRecomposeAndApplyChanges() }
    Composition(NodeApplier(screen), recomposer).setContent {
        CompositionLocalProvider(LocalContext provides this, content = content)
    }
}

@Composable
fun BackHandler(onBack: () -> Unit) {
    val activity = LocalContext.current as ComponentActivity
    val currentOnBack = rememberUpdatedState(onBack)
    DisposableEffect(activity) {
        val handler = { currentOnBack.value() }
        activity.backHandlers += handler
        onDispose { activity.backHandlers -= handler }
    }
}

@Composable
fun rememberLauncherForActivityResult(
    contract: ActivityResultContracts.StartActivityForResult,
    onResult: (ActivityResult) -> Unit
): ActivityResultLauncher<Intent> {
    val activity = LocalContext.current as ComponentActivity
    val currentOnResult = rememberUpdatedState(onResult)
    return remember {
        activity.resultCallbacks += { currentOnResult.value(it) }
        val requestCode = activity.resultCallbacks.lastIndex
        // The request code is the callback's list index, whereas the library's launchers take
        // codes from its registry.
        ActivityResultLauncher { activity.startActivityForResult(it, requestCode) }
    }
}
