// Stand-in for RichUtilsKt's `RichUtils` facade (pyxis.uzuki.live.richutilskt.utils). The real library exposes its
// top-level functions to Java under this name; here it is an object so Kotlin callers can write RichUtils.x(...)
// too. Each member hands on to the top-level function of the same name.
package pyxis.uzuki.live.richutilskt.utils

object RichUtils {
    @JvmStatic
    fun runOnUiThread(action: () -> Unit) = pyxis.uzuki.live.richutilskt.utils.runOnUiThread(action)

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = pyxis.uzuki.live.richutilskt.utils.isEmpty(text)
}
