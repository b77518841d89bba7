// Stand-in for the string helpers of RichUtilsKt (pyxis.uzuki.live.richutilskt.utils), which no registry here serves.
package pyxis.uzuki.live.richutilskt.utils

/** True when [text] is null or has no characters. */
fun isEmpty(text: CharSequence?): Boolean = text == null || text.length == 0
