/*
 * Holds a string resource id plus optional literal arguments and argument resource ids, and builds
 * the final text once getString receives a Context. Argument resource ids are resolved to text and
 * placed before the literal strings. isValidate reports whether a real base id was given in place
 * of the default -1.
 */
package com.quariria.util

import android.content.Context

/**
 * Flavor 에 따라 다른 문구를 사용해야 할 경우 사용
 */
class FlavorString(
    private val baseResId: Int = -1,
    private val optionString: Array<String>? = null,
    private vararg val optionResIds: Int,
) {

    val isValidate: Boolean get() {
        return baseResId > 0
    }

    fun getString(context: Context): String {
        return when {
            // Example: ids [A, B] with strings ["x"] format the base string with (text of A, text
            // of B, "x"); with no ids and no strings, the base string is returned unformatted.
            optionResIds.isEmpty() && optionString == null -> {
                context.getString(baseResId)
            }

            optionString == null -> {
                context.getString(baseResId, *optionResIds.map { context.getString(it) }.toTypedArray())
            }

            else -> {
                if (optionResIds.isEmpty() == true) {
                    // A non-null but empty array still goes through format, with no arguments.
                    context.getString(baseResId).format(*optionString)
                } else {
                    context.getString(
                        baseResId,
                        *optionResIds.map { context.getString(it) }.plus(
                            optionString
                        ).toTypedArray()
                    )
                }
            }
        }
    }
}
