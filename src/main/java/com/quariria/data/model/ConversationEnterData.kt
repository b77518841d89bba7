/*
 * Holds what a screen needs to enter a conversation with a partner. Gson fills it from JSON keys,
 * some of which have alternate keys, and it travels between Android components as a Parcelable.
 * Computed properties turn raw fields into usable values: partner age and city from a
 * slash-separated summary string, sex and VIP flags from short codes, and distance as a float.
 * writeToParcel and createFromParcel must keep the same field order and the same null flags,
 * because the parcel stores no field names.
 */
package com.quariria.data.model

import android.os.Parcel
import android.os.Parcelable
import com.quariria.data.CallType
import com.google.gson.annotations.SerializedName

/**
 * Numeric fields default to -1 to mark a missing value, which checkValidation and isSamePartner
 * depend on. photoUploadUrl is the only constructor parameter without a default.
 */
data class ConversationEnterData(
    @SerializedName("memNo")
    val memberMembershipNumber: Int = -1,
    @SerializedName("memChatName")
    val memberNickname: String? = "",
    @SerializedName("memSex")
    private val rawMemberSex: String? = "",
    @SerializedName(value = "memJewelCnt", alternate = ["memRemainJewel"])
    var memberAmountOfCrystal: Int = -1,
    @SerializedName("ptrNo")
    val partnerMembershipNumber: Int = -1,
    @SerializedName(value = "ptrChatName", alternate = ["ptrNick"])
    val partnerNickname: String? = "",
    @SerializedName("ptrSex")
    val partnerSex: String = "m",
    @SerializedName("ptrAge")
    private val rawPartnerAge: Int? = -1,
    @SerializedName("ptrLoc")
    val partnerLocation: String? = "",
    @SerializedName("ptrInfo")
    val partnerSummaryInfo: String? = "",
    @SerializedName("ptrImgUrl")
    val partnerProfileImageUrl: String? = "",
    @SerializedName("ptrImgUrl2")
    val newPartnerProfileImageUrl: String? = "",
    @SerializedName("ptrChatCont")
    val partnerIntroductionMessage: String? = "",
    @SerializedName("tokServ")
    val tokServerUrl: String = "",
    @SerializedName("lobServ")
    val lobbyServerUrl: String? = "",
    @SerializedName("referer")
    val referer: String = "",
    @SerializedName("host")
    val host: String? = "",
    @SerializedName("distance")
    val distance: String? = "",
    @SerializedName(value = "ptrSetJewelCnt", alternate = ["ptrJewelPerMin"])
    val useCrystalPerMinute: Int = -1,
    @SerializedName("advWord")
    val tip: String? = "", // 광고 문구
    @SerializedName("retbuyurl")
    val purchaseUrl: String? = "", // 결제 주소
    @SerializedName("receiverRoomType")
    val roomType: String? = "11",
    @SerializedName("favorYn")
    val favorite: String? = "n",
    @SerializedName("reqMode")
    val reqMode: String? = "", // 빠른매칭 : randReq
    @SerializedName("tokType")
    var tokType: CallType? = null,
    @SerializedName("msgTitle")
    val msgTitle: String? = null,
    @SerializedName("photoUploadUrl")
    val photoUploadUrl: String?, // 사진 전송 시 이미지 업로드 URL
    @SerializedName("ptrVipSlct")
    val partnerVipSlct: String? = "",
    @SerializedName("memAlimSlct")
    val appSoundSetting: String? = "n"
) : Parcelable {

    // A null or empty distance gives -1F; otherwise the string is parsed, so "3.5" gives 3.5F.
    val distance_2: Float
        get() = if (distance.isNullOrEmpty()) -1F else distance.toFloat()

    /* [start] 응대자 정보 : 인연정보(나이, 지역) */
    private val splitInfo: List<String>?
        get() = partnerSummaryInfo?.replace("(", "")?.replace(")", "")?.split("/")

    // A positive rawPartnerAge wins. Otherwise the age is read from segment 1 of the summary, for
    // example "(m/25세/X)" becomes "m/25세/X", splits into three parts, and "25세" minus the 세 suffix
    // gives 25. splitInfo is recomputed on every access, which is why each use needs !!.
    val partnerAge: Int
        get() = when {
            rawPartnerAge != null && rawPartnerAge > 0 -> rawPartnerAge
            // splitInfo is null only when partnerSummaryInfo is null. An empty summary splits into
            // one segment and falls to the else branch, giving 0.
            splitInfo != null -> {
                when (splitInfo!!.size) {
                    3 -> splitInfo!![1].replace("세", "").toInt()
                    2 -> splitInfo!![1].replace("세", "").toInt()
                    else -> 0
                }
            }
            else -> 0
        }

    // With a three-part summary the city is its last segment. Otherwise it is whatever follows the
    // first ">" in partnerLocation, so "A>B" gives "B".
    val partnerCity: String
        get() = when {
            splitInfo != null -> {
                when (splitInfo!!.size) {
                    3 -> splitInfo!![2]
                    else -> {
                        val fullLocation = partnerLocation
                        when {
                            !fullLocation.isNullOrEmpty() -> fullLocation.split(">")[1]
                            else -> ""
                        }
                    }
                }
            }
            else -> ""
        }

    // Any partnerSex other than "m", including an empty string, counts as not male.
    val isPartnerMan: Boolean
        get() = partnerSex == "m"
    /* [end] */

    fun checkValidation(): Boolean {
        // Both numbers must be positive, so the -1 defaults from absent JSON keys fail this check.
        return memberMembershipNumber > 0 && partnerMembershipNumber > 0
    }

    fun isSamePartner(partnerMembershipNumber: Int): Boolean {
        // The parameter shadows the property, so this. picks the stored value. A zero or negative
        // argument never matches.
        return partnerMembershipNumber > 0 && partnerMembershipNumber == this.partnerMembershipNumber
    }

    val memberSex: UserSex
        get() = when {
            // A sex string that UserSex does not recognise maps to UNKNOWN, the same result as
            // null.
            rawMemberSex != null -> UserSex.getUserSexWithStringValue(rawMemberSex) ?: UserSex.UNKNOWN
            else -> UserSex.UNKNOWN
        }

    val stringMemberSex: String
        get() = rawMemberSex ?: ""

    val isVip: Boolean
        get() = partnerVipSlct == "a"

    val isVVip: Boolean
        get() = partnerVipSlct == "b"

    // partnerVipSlct "a" marks VIP and "b" marks VVIP. Either one counts as a VIP user.
    val isVipUser: Boolean
        get() = isVip || isVVip

    // "randReq" is the reqMode used for quick matching.
    val isQuickVideoRequestMode: Boolean
        get() = reqMode == "randReq"

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(memberMembershipNumber)
        dest.writeString(memberNickname)
        dest.writeString(rawMemberSex)
        dest.writeInt(memberAmountOfCrystal)
        dest.writeInt(partnerMembershipNumber)
        dest.writeString(partnerNickname)
        dest.writeString(partnerSex)
        // A nullable Int is written as a presence flag (0 or 1), followed by the value only when
        // the flag is 1. createFromParcel reads the flag before deciding whether to read the
        // value.
        if (rawPartnerAge == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.rawPartnerAge ?: 0)
        }
        dest.writeString(partnerLocation)
        dest.writeString(partnerSummaryInfo)
        dest.writeString(partnerProfileImageUrl)
        dest.writeString(newPartnerProfileImageUrl)
        dest.writeString(partnerIntroductionMessage)
        dest.writeString(tokServerUrl)
        dest.writeString(lobbyServerUrl)
        dest.writeString(referer)
        dest.writeString(host)
        dest.writeString(distance)
        dest.writeInt(useCrystalPerMinute)
        dest.writeString(tip)
        dest.writeString(purchaseUrl)
        dest.writeString(roomType)
        dest.writeString(favorite)
        dest.writeString(reqMode)
        // tokType uses the same flag scheme and is stored by its enum name. On read,
        // CallType.valueOf needs that name to match a constant.
        dest.writeInt(if (tokType == null) 0 else 1)
        tokType?.let {
            dest.writeString(it.name)
        }
        dest.writeString(msgTitle)
        dest.writeString(photoUploadUrl)
        dest.writeString(partnerVipSlct)
        dest.writeString(appSoundSetting)
    }

    companion object CREATOR : Parcelable.Creator<ConversationEnterData> {
        /**
         * The named arguments are evaluated in source order, so the reads here line up one-to-one
         * with the writes in writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) = ConversationEnterData(
            memberMembershipNumber = parcel.readInt(),
            memberNickname = parcel.readString(),
            rawMemberSex = parcel.readString(),
            memberAmountOfCrystal = parcel.readInt(),
            partnerMembershipNumber = parcel.readInt(),
            partnerNickname = parcel.readString(),
            partnerSex = parcel.readString()!!,
            rawPartnerAge = if (parcel.readInt() == 0) null else parcel.readInt(),
            partnerLocation = parcel.readString(),
            partnerSummaryInfo = parcel.readString(),
            partnerProfileImageUrl = parcel.readString(),
            newPartnerProfileImageUrl = parcel.readString(),
            partnerIntroductionMessage = parcel.readString(),
            tokServerUrl = parcel.readString()!!,
            lobbyServerUrl = parcel.readString(),
            referer = parcel.readString()!!,
            host = parcel.readString(),
            distance = parcel.readString(),
            useCrystalPerMinute = parcel.readInt(),
            tip = parcel.readString(),
            purchaseUrl = parcel.readString(),
            roomType = parcel.readString(),
            favorite = parcel.readString(),
            reqMode = parcel.readString(),
            tokType = if (parcel.readInt() == 0) null else CallType.valueOf(parcel.readString()!!), //0이면 null, 아니면 값 정의
            msgTitle = parcel.readString(),
            photoUploadUrl = parcel.readString(),
            partnerVipSlct = parcel.readString(),
            appSoundSetting = parcel.readString()
        )

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<ConversationEnterData?> {
            return arrayOfNulls(size)
        }

    }
}
