/*
 * Toggles the partner's favorite status: from the current flag it calls
 * VideoTokApi.requestPartnerFavorite with both members' numbers and sexes and the negated flag,
 * then runs ProfileFavoriteUpdateFunction on the result.
 */
package com.quariria.ui.call.video.opentok

import com.quariria.data.model.ConversationEnterData

internal class RequestPartnerFavoriteFunction(
    private val activity: VideoTokActivity,
    private val conversationData: ConversationEnterData
) : Function1<Boolean, Unit> {

    override fun invoke(favorite: Boolean) {
        // The callback gets favorite unnegated and negates it itself, so request and local state
        // agree; membership numbers go out as strings.
        VideoTokApi.requestPartnerFavorite(
                activity,
                conversationData.memberMembershipNumber.toString(),
                conversationData.stringMemberSex,
                conversationData.partnerMembershipNumber.toString(),
                conversationData.partnerSex,
                !favorite,
                ProfileFavoriteUpdateFunction(activity, favorite)
        )
    }
}
