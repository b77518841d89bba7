/*
 * Dismiss callback that drops the activity's dialog reference by setting mDialogFragment to null.
 */
package com.quariria.ui.call.video.opentok

import android.os.Bundle

internal class ProfileDialogDismissFunction(
    private val activity: VideoTokActivity
) : Function1<Bundle?, Unit> {

    override fun invoke(bundle: Bundle?) {
        activity.mDialogFragment = null
    }
}
