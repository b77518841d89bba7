/*
 * Enumerates the two modes, trim and select.
 */
package com.lib.videotrimmer.wiget

enum class RangeViewMode {

    TRIM_MODE,
    SELECT_MODE,
}
