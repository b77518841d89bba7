/*
 * Groups an integer's digits in threes, e.g. 1234567 becomes 1,234,567 in English locales.
 */
package com.quariria.util

import java.text.DecimalFormat

object StringUtil {
    private val TAG = "StringUtil"

    fun formatComma(number: Int): String {
        val formatter = DecimalFormat("#,###")
        return formatter.format(number.toLong())
    }
}
