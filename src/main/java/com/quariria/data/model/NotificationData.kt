/*
 * Notification payload read from JSON by Gson and passed as a Parcelable; its getters work out
 * display values from the raw fields on each access.
 */
package com.quariria.data.model

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class NotificationData(
    @SerializedName("type") val type: Int = -1,
    @SerializedName("title") val title: String,
    @SerializedName("msg") private val rawMessage: String,
    @SerializedName("imgUrl") private val rawImageUrl: String?,
    @SerializedName("alimSlct") val alarm: String = "s",
    @SerializedName("label") val label: String? = "",
    @SerializedName("pushArea") val rawPushArea: Int? = 2,
    @SerializedName("isHeadUp") val rawIsHeadUp: String? = "y"
) : Parcelable {

    val isCustomLayout: Boolean get() = true

    // The raw message may carry an image URL and the text separated by a backspace character
    private val splitMessage: List<String> get() = rawMessage.split("\b")

    /**
     * For "a\bb" the split gives ["a","b"], so message is "b"; with no separator, the whole raw
     * text is returned.
     */
    val message: String get() = if(splitMessage.size > 1) splitMessage[1] else rawMessage

    val imageUrl: String get() =
        when {
            // An explicit imgUrl takes priority over the part before the separator; when neither
            // exists, the result is an empty string.
            !rawImageUrl.isNullOrEmpty() -> rawImageUrl
            splitMessage.size > 1 -> splitMessage[0]
            else -> ""
        }

    /**
     * Only an exact lowercase "y" is true; null gives false.
     */
    val isHeadUp: Boolean get() = rawIsHeadUp == "y"

    /**
     * A null or unknown value falls back to SoundArea, the same result as 2.
     */
    val pushArea: PushArea get() =
        when (rawPushArea) {
            1 -> PushArea.ConversationArea
            2 -> PushArea.SoundArea
            3 -> PushArea.SilentArea
            else -> PushArea.SoundArea
        }

}
