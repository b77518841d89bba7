/*
 * Reads and updates individual AvStatus bits packed into one Int; a set bit makes the matching
 * mute check return true.
 */
package com.quariria.util

object AvStatusHelper {

    fun isAudioMuted(avStatus: Int): Boolean {
        val isSelfMuted = (AvStatus.AVSTATE_SELF_AUDIO.status) and avStatus
        val isOwnerMuted = (AvStatus.AVSTATE_OWNER_AUDIO.status) and avStatus

        // The infix or binds tighter than the comparison, so status 4 gives 0 or 4 = 4, and 4 > 0
        // is true.
        return isSelfMuted or isOwnerMuted > 0
    }

    fun isSelfAudioMute(avStatus: Int): Boolean {
        return (AvStatus.AVSTATE_SELF_AUDIO.status) and avStatus > 0
    }

    fun isOwnerAudioMute(avStatus: Int): Boolean {
        return (AvStatus.AVSTATE_OWNER_AUDIO.status) and avStatus > 0
    }

    fun isVideoMuted(avStatus: Int): Boolean {
        val isSelfMuted = (AvStatus.AVSTATE_SELF_VIDEO.status) and avStatus
        val isOwnerMuted = (AvStatus.AVSTATE_OWNER_VIDEO.status) and avStatus

        return isSelfMuted or isOwnerMuted > 0
    }

    fun isSelfVideoMute(avStatus: Int): Boolean {
        return ((AvStatus.AVSTATE_SELF_VIDEO.status) and avStatus) > 0
    }

    fun isOwnerVideoMute(avStatus: Int): Boolean {
        return ((AvStatus.AVSTATE_OWNER_VIDEO.status) and avStatus) > 0
    }

    fun setMute(
        avStatus: Int,
        muteState: Int,
        isMute: Boolean,
    ): Int {
        // Sets or clears the bits of muteState; status 5 with SELF_VIDEO (2) and isMute true gives
        // 7, and status 5 with OWNER_AUDIO (4) and isMute false gives 1.
        return if (isMute) {
            avStatus.or(muteState)
        } else {
            avStatus.and(muteState.inv())
        }
    }
}
