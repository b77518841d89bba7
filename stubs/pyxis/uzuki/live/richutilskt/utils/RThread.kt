// Stand-in for the thread helpers of RichUtilsKt (com.github.WindSekirun:RichUtilsKt, pyxis.uzuki.live.richutilskt.utils),
// which no registry here serves. Only the members this app calls.
package pyxis.uzuki.live.richutilskt.utils

import android.os.Handler
import android.os.Looper

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/**
 * Runs [action] on the main thread, posted to the main looper even when called there: it runs after what is already
 * queued (values posted to LiveData among them), as its callers rely on.
 */
fun runOnUiThread(action: () -> Unit) {
    mainHandler.post { action() }
}
