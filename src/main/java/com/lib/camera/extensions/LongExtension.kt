/*
 * Formats a count as two-digit sixties and remainder, e.g. 125 → "02 : 05", and divides by a
 * thousand rounding, 1499 → 1.
 */
package com.lib.camera.extensions

import kotlin.math.round

fun Long.toTimeFormat(): String {
    val minutes = (this % 60).toInt()
    val hours = (this / 60).toInt()
    return "${String.format("%02d", hours)} : ${String.format("%02d", minutes)}"
}

fun Long.divToRound(): Long = round(this * 0.001).toLong()
