/*
 * Layout positions that ScreenFrameBindingAdapter maps to edge constraints for a view.
 */
package com.quariria.ui.adapter

enum class ScreenFrameType {
    HIDDEN,
    BIG,
    SMALL,
    UPPER,
    LOWER
}
