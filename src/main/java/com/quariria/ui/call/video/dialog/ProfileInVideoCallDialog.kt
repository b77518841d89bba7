/*
 * Shows another member's profile inside a video call: nickname, age with a sex badge, distance,
 * like and follow counts, chat text, a ranking frame and up to three certified photo thumbnails.
 * initData reads a ProfileData and a ConversationEnterData from the argument bundle and passes
 * their parts to setter methods. These post into private MutableLiveData fields, which the layout
 * reads through the public LiveData views. Thumbnail taps pass the certified photo URLs and a
 * start index to the showImageDetail callback. The follow button sends a follow request built from
 * the conversation data.
 */
package com.quariria.ui.call.video.dialog

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quariria.R
import com.quariria.data.model.ConversationEnterData
import com.quariria.data.model.ProfileData
import com.quariria.data.model.ProfileMemberData
import com.quariria.data.model.ProfilePhotoData
import com.quariria.data.model.ProfilePhotoDetailData
import com.quariria.databinding.DialogProfileInVideoCallBinding
import com.quariria.ui.call.video.opentok.VideoTokApi
import com.quariria.ui.dialog.BaseDialogFragment
import com.quariria.util.StringUtil
import com.quariria.util.asLiveData
import com.quariria.util.image.ImageUtil
import kotlin.math.min

class ProfileInVideoCallDialog : BaseDialogFragment<DialogProfileInVideoCallBinding>() {

    companion object {
        val TAG = "ProfileInVideoCallDialog"
        /**
         * Bundle keys that initData reads, one for each Parcelable it needs.
         */
        const val KEY_PROFILE_DATA = "profileData"
        const val KEY_CONVERSATION_DATA = "conversationData"
    }

    override fun getLayoutResourceId(): Int = R.layout.dialog_profile_in_video_call

    private lateinit var conversationData : ConversationEnterData
    private lateinit var profileData : ProfileData

    /**
     * These defaults stay on screen for any value the profile does not provide, since each setter
     * skips some null or empty cases.
     */
    private val _memberNickName = MutableLiveData("")
    private val _memberAge = MutableLiveData("")
    private val _isMale = MutableLiveData(false)
    private val _memberLocation = MutableLiveData("")
    private val _likeCount = MutableLiveData("0")
    private val _followCount = MutableLiveData("0")
    private val _memberChatContents = MutableLiveData("")
    private val _isMemberPhotoExist = MutableLiveData(false)
    private val _isMemberChatContentsExist = MutableLiveData(false)
    private val _isRankImageExist = MutableLiveData(false)
    private val _isFollowedUser = MutableLiveData(false)

    // 회원 닉네임
    val memberNickName: LiveData<String> = _memberNickName.asLiveData()

    // 회원 나이
    val memberAge: LiveData<String> = _memberAge.asLiveData()

    // 회원 성별 : true->남자
    val isMale: LiveData<Boolean> = _isMale.asLiveData()

    // 회원 거리
    val memberLocation: LiveData<String> = _memberLocation.asLiveData()

    // 회원 좋아요 수
    val likeCount: LiveData<String> = _likeCount.asLiveData()

    // 회원 팔로우 수
    val followCount: LiveData<String> = _followCount.asLiveData()

    // 회원 채팅 내용
    val memberChatContents: LiveData<String> = _memberChatContents.asLiveData()

    // 회원 사진 존재 여부
    val isMemberPhotoExist: LiveData<Boolean> = _isMemberPhotoExist.asLiveData()

    // 회원 채팅 내용 존재 여부
    val isMemberChatContentsExist: LiveData<Boolean> = _isMemberChatContentsExist.asLiveData()
    val isRankImageExist: LiveData<Boolean> = _isRankImageExist.asLiveData()
    val isFollowedUser: LiveData<Boolean> = _isFollowedUser.asLiveData()


    private val _photoList : MutableLiveData<List<ProfilePhotoDetailData>> = MutableLiveData(arrayListOf())
    // 회원 프로필 사진 리스트
    val photoList: LiveData<List<ProfilePhotoDetailData>> = _photoList.asLiveData()
    // imageView List
    private val imageViewList = arrayListOf<ImageView>()

    // 이미지 선택 시 상세 보기
    var showImageDetail: ((photoList: java.util.ArrayList<String>, selectedImage: Int) -> Unit)? = null


    /**
     * The profile image and the first thumbnail both open the detail view at index 0.
     */
    private val onClickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.container_user_profile_image,
            R.id.container_user_image1,
            -> {
                showImageDetail(0)
            }
            R.id.container_user_image2 -> {
                // The index refers to the filtered list (certYn == "y") posted by setPhotoList,
                // which the thumbnails also show. A tap is ignored when that list has no entry at the
                // index.
                if (_photoList.value?.size!! <= 1) return@OnClickListener
                showImageDetail(1)
            }
            R.id.container_user_image3 -> {
                // Same rule as the second thumbnail: index 2 needs at least three certified
                // photos.
                if (_photoList.value?.size!! <= 2) return@OnClickListener
                showImageDetail(2)
            }
            R.id.btn_follow -> {
                setFollow()
            }
            else -> return@OnClickListener
        }
    }

    override fun initView() {
    }

    override fun initData(args: Bundle?) {
        // Binding to the view lifecycle stops LiveData updates from reaching the binding once the
        // dialog's view is destroyed.
        mBinding.lifecycleOwner = this@ProfileInVideoCallDialog.viewLifecycleOwner
        mBinding.clickListener = onClickListener
        // Layout expressions read the public LiveData fields through this dialog variable.
        mBinding.dialog = this@ProfileInVideoCallDialog

        args?.run {
            // The return exits initData, because run is inline. If either Parcelable is missing,
            // nothing is set up and every default stays.
            profileData = BundleCompat.getParcelable(this, KEY_PROFILE_DATA, ProfileData::class.java)  ?: return
            conversationData = BundleCompat.getParcelable(this, KEY_CONVERSATION_DATA, ConversationEnterData::class.java) ?: return

            profileData.member?.let {
                setMemberInfo(it)
                setRankingImage(it)
            }
            profileData.photo?.let {
                // This must run before setMemberPhoto, which fills thumbnails by index from
                // imageViewList.
                setImageViewList()
                setMemberPhoto(it)
                it.photoList?.let { photoList ->
                    setPhotoList(photoList)
                }
            }
        }
    }

    // 회원 사진 정보 설정
    private fun setMemberPhoto(profilePhotoData: ProfilePhotoData) {
        // This is null when photoList is null, and that null is posted as-is at the end.
        val isMemberPhotoExist = profilePhotoData.photoList?.isNotEmpty()
        // setUrl runs on every photo before any url is read below.
        profilePhotoData.photoList?.forEach { it.setUrl() }
        // 대표 사진이 없을 때만 기본 이미지 사용
        profilePhotoData.photoList?.firstOrNull { it.rprsnYn == "y" }?.also { photo ->
            photo.url?.let {
                ImageUtil.setImageRound(context = mBinding.imageUserProfileImage.context, imageView = mBinding.imageUserProfileImage, it, 47)
            }
        } ?: run {
            ContextCompat.getDrawable(mBinding.imageUserProfileImage.context, R.drawable.default_img)?.let {
                ImageUtil.setImageRound(context = mBinding.imageUserProfileImage.context, imageView = mBinding.imageUserProfileImage, it, 47)
            }
        }

        if(isMemberPhotoExist == true) {
            // Certified photos fill the thumbnails in order, up to three. With five, the first
            // three are shown. With one, only the first thumbnail is set and the other two stay as
            // they are.
            profilePhotoData.photoList?.filter { it.certYn == "y" }?.let { list ->
                for(i in 0 until min(list.size, 3)) {
                    list[i].url?.let {
                        ImageUtil.setImageRound(context = imageViewList[i].context, imageView = imageViewList[i], it, 16)
                    }
                }
            }
        }

        _isMemberPhotoExist.postValue(isMemberPhotoExist)
    }

    // 회원 정보 설정
    private fun setMemberInfo(profileMemberData: ProfileMemberData) {
        // Any memSex other than "m", including null, counts as female.
        val isMale = profileMemberData.memSex == "m"
        val isFollowedUser = profileMemberData.favorYn == "y"
        // This is null when chatConts is null. Blank or null text leaves the chat contents at "".
        val isMemberChatContentsExist = profileMemberData.chatConts?.isNotBlank()

        _memberNickName.postValue(profileMemberData.chatName)
        _memberLocation.postValue(profileMemberData.distanceInfo)
        _memberAge.postValue(profileMemberData.memAge.toString())
        setLikeCount(profileMemberData.likeCnt)
        _followCount.postValue(profileMemberData.favorCnt)
        if(isMemberChatContentsExist == true) _memberChatContents.postValue(profileMemberData.chatConts)
        _isMale.postValue(isMale)
        _isMemberChatContentsExist.postValue(isMemberChatContentsExist)
        _isFollowedUser.postValue(isFollowedUser)

        // The badge is set on the view directly, not through LiveData, so it changes only when
        // setMemberInfo runs.
        mBinding.textUserSexAge.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if(isMale) R.drawable.bage_male else R.drawable.bage_female,0,0,0)
    }

    // 랭킹 이미지 설정
    private fun setRankingImage(profileMemberData: ProfileMemberData): Unit? {
        // The name is built before the null check, so a null rankNo gives a name ending in "null".
        // The id is used only for ranks 1 to 10.
        val resourceId = resources.getIdentifier("@drawable/frame_ranking_${profileMemberData.rankNo}", "drawable", requireContext().packageName)

        // Returns null when rankNo is null. In that case isRankImageExist keeps its false default.
        return profileMemberData.rankNo?.let {
            if(it in 1..10) {
                mBinding.frameRankBadge.setBackgroundResource(resourceId)
                _isRankImageExist.postValue(true)
            } else {
                _isRankImageExist.postValue(false)
            }
        }
    }

    // 좋아요 수 설정
    private fun setLikeCount(likeCount: String?) {
        // A "0" keeps the default "0", as do null and non-numeric text.
        if(likeCount == "0") return
        // toIntOrNull also gives null for a value outside the Int range, so that value keeps the
        // default.
        val convertToInt = likeCount?.toIntOrNull() ?: return
        // Values outside 1..99999, including negatives, are divided by 1000 with integer division.
        // For example, 123456 gives 123 and -5 gives 0.
        val result = if(convertToInt in 1..99999) {
            StringUtil.formatComma(convertToInt)
        } else {
            StringUtil.formatComma(convertToInt / 1000)
        }
        _likeCount.postValue(result)
    }

    /**
     * The order here sets which certified photo each thumbnail shows: index 0 is image1.
     */
    private fun setImageViewList(): ArrayList<ImageView> {
        imageViewList.add(mBinding.imageUserImage1)
        imageViewList.add(mBinding.imageUserImage2)
        imageViewList.add(mBinding.imageUserImage3)
        return imageViewList
    }

    private fun setPhotoList(list: ArrayList<ProfilePhotoDetailData>) {
        // This uses the same certYn filter as the thumbnails, so the list index of a photo matches
        // its thumbnail slot.
        val filteredList = list.filter { it.certYn == "y" }.toMutableList()
        _photoList.postValue(filteredList)
        // The count label shows only when there are three or more certified photos.
        mBinding.textImageCount.visibility = if(filteredList.size >= 3) View.VISIBLE else View.GONE
    }

    private fun showImageDetail(defaultIndex: Int = 0) {
        // Photos with a null url are left out of the list passed on.
        val convertList = ArrayList(_photoList.value?.mapNotNull { it.url } ?: return)
        // Nothing happens if no callback has been assigned.
        showImageDetail?.invoke(convertList, defaultIndex)
    }

    // 팔로우 설정
    private fun setFollow() {
        // If the member is already marked as followed, no request is sent.
        if(_isFollowedUser.value == true) return
        val apiType = "ins"
        val memberUserId = conversationData.memberMembershipNumber
        val memberSex = conversationData.stringMemberSex
        val partnerUserId = conversationData.partnerMembershipNumber
        val partnerSex = conversationData.partnerSex
        VideoTokApi.requestSetFollow(
            mode = apiType, memNo = memberUserId, memSex = memberSex,
            partnerMemNo = partnerUserId, partnerMemSex = partnerSex
        ) {
            // Marking the member as followed makes later taps stop at the early return above.
            _isFollowedUser.postValue(true)
        }
    }
}
