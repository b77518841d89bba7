package com.quariria.ui.call.video.opentok

import android.view.View

import com.quariria.util.SafeClick

/** Safe-click listener that ignores every click. */
class SingleClickListener : SafeClick.OnSafeClickListener {
    /**
     * Empty body: every click is accepted and nothing happens.
     */
    override fun onClick(v: View) {}
}
