// Stand-in for the thread helpers of RichUtilsKt (com.github.WindSekirun:RichUtilsKt, pyxis.uzuki.live.richutilskt.utils),
// which no registry here serves. Only the members this app calls.
package pyxis.uzuki.live.richutilskt.utils

import android.os.Handler
import android.os.Looper

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/** Runs [action] on the main thread: at once when already there, otherwise posted to the main looper. */
fun runOnUiThread(action: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) action() else mainHandler.post { action() }
}
