/*
 * Orders users by ascending seatNumber. Both arguments must be non-null, since !! throws
 * otherwise.
 */
package com.quariria.service.multichat

import com.quariria.data.model.MultiConversationUserInfo

internal class SeatNumberComparator : Comparator<MultiConversationUserInfo> {
    override fun compare(o1: MultiConversationUserInfo?, o2: MultiConversationUserInfo?): Int {
        return compareValues(o1!!.seatNumber, o2!!.seatNumber)
    }
}
