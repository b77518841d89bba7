/*
 * Single-method callback interface that receives a Context in onAdbUsbConnected.
 */
package com.quariria.util

import android.content.Context

interface OnAdbUsbListener {
    fun onAdbUsbConnected(_context: Context)
}
