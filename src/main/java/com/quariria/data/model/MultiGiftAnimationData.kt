/*
 * Carries what one gift animation needs: the sender seat, the receiver seats, the Lottie images,
 * an optional resource name and the repeat count.
 */
package com.quariria.data.model

import android.net.Uri

import java.util.ArrayList

data class MultiGiftAnimationData(
    val senderSeatNumber: Int,
    val receiverSeatNumbers: ArrayList<Int>,
    val lottieStartImage: Uri,
    val lottieEndImage: Uri?,
    val lottieResName: String?,
    val lottieRepeatCount: Int
)
