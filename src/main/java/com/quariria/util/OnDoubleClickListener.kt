/*
 * Listener interface with separate Boolean-returning handlers for single and double clicks on a
 * View.
 */
package com.quariria.util

import android.view.View

interface OnDoubleClickListener {
    fun onSingleClick(_view: View): Boolean
    fun onDoubleClick(_view: View): Boolean
}
