/*
 * Bundles the room payload used to start a multi-user chat into one Parcelable.
 */
package com.quariria.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Both payloads default to null, and nothing here ties isEnterData to which one is set.
 */
@Parcelize
data class MultiChatStartData(
    val enterData       :   MultiChatEnterData?     = null,
    val makeData        :   MultiChatRoomMakeData?  = null,
    val isEnterData     :   Boolean                 = false,
    val isMultiMedia    :   Boolean                 = false
) : Parcelable
