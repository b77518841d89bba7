/*
 * Result callback that writes requestFavorite, fixed at construction, into the view model and into
 * the instance's favoritePartner flag.
 */
package com.quariria.ui.call.video.opentok

import com.quariria.call.data.VideoInstance

internal class FavoritePartnerUpdateFunction(
    private val activity: VideoTokActivity,
    private val requestFavorite: Boolean
) : Function1<Boolean, Unit> {

    override fun invoke(success: Boolean) {
        activity.mViewModel.updatePartnerFavorite(requestFavorite)

        (activity.mInstantData as? VideoInstance)?.favoritePartner = requestFavorite
    }
}
