/*
 * Result callback that stores the negation of requestFavorite in the view model, the VideoInstance
 * favoritePartner flag and an open ProfileInTokDialog.
 */
package com.quariria.ui.call.video.opentok

import com.quariria.call.data.VideoInstance
import com.quariria.ui.call.video.dialog.ProfileInTokDialog

internal class ProfileFavoriteUpdateFunction(
    private val activity: VideoTokActivity,
    private val requestFavorite: Boolean
) : Function1<Boolean, Unit> {

    override fun invoke(success: Boolean) {
        // requestFavorite is the flag before the toggle, so true stores false; safe casts skip the
        // instance or dialog on a type mismatch.
        activity.mViewModel.updatePartnerFavorite(!requestFavorite)

        (activity.mInstantData as? VideoInstance)?.favoritePartner = !requestFavorite

        (activity.mDialogFragment as? ProfileInTokDialog)?.updateFavoriteStatus(!requestFavorite)
    }
}
