package com.quariria.ui.call.video.opentok

import com.quariria.call.session.SessionHelper

/** Refreshes the session views through SessionHelper. */
object RefreshViewsAction : () -> Unit {
    /**
     * Stateless singleton; each call only delegates to SessionHelper.refreshViews().
     */
    override fun invoke() {
        SessionHelper.refreshViews()
    }
}
