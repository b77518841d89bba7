/*
 * Shows the other party's profile during a talk in a dialog: initData reads distance, the
 * ProfileData parcel and two favorite flags from the argument Bundle and writes them straight into
 * the views, so the binding must already exist when it runs. initView hands this dialog to the
 * layout, which can read photoList, isRankImageExist and onSafeClickListener. Only certified
 * photos reach _photoList, and every tap on the photo area ends in showImageDetail, which turns
 * their urls into a list for the host callback. The bookmark click only reports mIsFavorite
 * through requestFavorite; the icon changes when the host calls updateFavoriteStatus.
 */
package com.quariria.ui.call.video.dialog

import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quariria.R
import com.quariria.data.model.ProfileData
import com.quariria.data.model.ProfileMemberData
import com.quariria.data.model.ProfilePhotoData
import com.quariria.data.model.ProfilePhotoDetailData
import com.quariria.databinding.DialogProfileInTokBinding
import com.quariria.databinding.ItemProfileInTokBinding
import com.quariria.ui.dialog.BaseDialogFragment
import com.quariria.ui.widget.recyclerview.CustomRecyclerViewAdapter
import com.quariria.ui.widget.recyclerview.DataBindingViewHolder
import com.quariria.util.asLiveData
import com.quariria.util.SafeClick
import com.quariria.util.image.ImageUtil

// 상대방 프로필 조회(토크중 프로필 정보)
class ProfileInTokDialog: BaseDialogFragment<DialogProfileInTokBinding>() {
    companion object {
        val TAG = ProfileInTokDialog::class.java.simpleName

        /**
         * Argument keys read by initData; a missing key falls back to -1 for distance and false
         * for both flags.
         */
        const val KEY_DISTANCE = "distance"
        const val KEY_PROFILE_DATA = "profileData"
        const val KEY_IS_SHOW_FAVORITE = "isShowFavorite"
        const val KEY_IS_FAVORITE_PARTNER = "isFavoritePartner"
    }
    /**
     * -1 means no distance, which makes setDistance show the location texts instead.
     */
    private var mDistance = -1.0f
    private var mIsFavorite = false // 즐겨찾기 여부

    // 상대방 프로파일 정보
    private lateinit var profileData: ProfileData

    // 즐겨찾기 요청
    var requestFavorite: ((isFavorite: Boolean) -> Unit)? = null
    // 이미지 크게 보는 화면 보여주기
    var showImageDetail: ((imageList: ArrayList<String>, pos: Int) -> Unit)? = null

    /**
     * Starts as an empty list, so before any photos are set a viewer request sends an empty list
     * with index 0.
     */
    private val _photoList = MutableLiveData<List<ProfilePhotoDetailData>>(arrayListOf())
    val photoList = _photoList.asLiveData()

    /**
     * Stays false unless setRankingImage gets a rank from 1 to 10.
     */
    private val _isRankImageExist = MutableLiveData(false)
    val isRankImageExist = _isRankImageExist.asLiveData()

    // 클릭 리스너 등록
    val onSafeClickListener = object : SafeClick.OnSafeClickListener {
        override fun onClick(v: View) {
            when (v.id) {
                // Sends the current state, not the wanted one; mIsFavorite and the icon stay as
                // they are until updateFavoriteStatus is called.
                R.id.btn_bookmark ->{    // 즐겨찾기 등록 클릭
                    requestFavorite?.invoke(mIsFavorite)
                }
                // Both buttons open the viewer at the first photo.
                R.id.btn_default_image, R.id.btn_show_all -> {
                    showImageDetail()
                }
            }
        }
    }

    // 갤러리에 표시할 이미지 클릭 처리
    private val onClickPhotoDetail = { photo: ProfilePhotoDetailData ->
        val index = _photoList.value?.indexOf(photo)
        if (index != null) showImageDetail(index)
    }

    // 전달받은 데이터 설정
    override fun initData(args: Bundle?) {
        // 전송 받은 프로필 데이터
        args?.let {
            mDistance = it.getFloat(KEY_DISTANCE, -1.0f)    // 거리
            (BundleCompat.getParcelable(it, KEY_PROFILE_DATA, ProfileData::class.java))?.let { profileData ->
                this.profileData = profileData
                // With no member, the bookmark visibility, icon and rank badge are not set, so
                // they keep their layout defaults.
                profileData.member?.let { member ->
                    setMemberData(member)
                    // A missing flag reads as false, which leaves the bookmark invisible and
                    // showing the off icon.
                    setFavoriteVisibility(it.getBoolean(KEY_IS_SHOW_FAVORITE))   // 즐겨찾기 보여지는지 여부 설정
                    updateFavoriteStatus(it.getBoolean(KEY_IS_FAVORITE_PARTNER))
                    setRankingImage(member)
                }

                // 대표 사진 설정
                profileData.photo?.let { profilePhoto ->
                    setDefaultPhoto(profilePhoto)
                    // Runs after setDefaultPhoto, so the large image is set even when the list is
                    // null.
                    profilePhoto.photoList?.let { photoList -> setPhotoList(photoList) }
                }
            }
        }
    }

    // View 설정
    override fun initView() {
        // Needed so LiveData used in the layout's binding expressions pushes updates to the views.
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.dialog = this
    }

    // 즐겨찾기 버튼 보여지는 여부 설정
    private fun setFavoriteVisibility(isShow: Boolean) {
        // INVISIBLE rather than GONE, so the button still takes its space in the layout.
        mBinding.btnBookmark.visibility = if(isShow) View.VISIBLE else View.INVISIBLE
    }

    // 즐겨찾기 On/Off 설정
    fun updateFavoriteStatus(isFavorite: Boolean) {
        // Kept so the next bookmark click reports this value.
        mIsFavorite = isFavorite
        mBinding.btnBookmark.setImageResource(if(mIsFavorite) R.drawable.btn_favorite_on else R.drawable.btn_favorite_off)
    }

    // 회원 데이터 화면에 설정
    private fun setMemberData(data: ProfileMemberData) {
        // Only the exact value "m" counts as male; null or any other value takes the female
        // styling.
        val isMale = data.memSex == "m"
        mBinding.btnDefaultImage.setBackgroundResource(if(isMale) R.drawable.img_profile_line_m else R.drawable.img_profile_line_fm) // 기본 이미지 테두리 배경 설정
        mBinding.containerSex.setBackgroundResource(if(isMale) R.drawable.dialog_profile_in_tok_sex_background_male else R.drawable.dialog_profile_in_tok_sex_background_female) // 성별 배경 설정
        mBinding.imageSex.setImageResource(if(isMale) R.drawable.ico_sex_m else R.drawable.ico_sex_fm)    // 성별 이미지 표시
        mBinding.textSex.setTextColor(ContextCompat.getColor(mBinding.textSex.context, if(isMale) R.color.dialog_profile_male_sex_text_color else R.color.dialog_profile_female_sex_text_color))   // 성별 텍스트 색 설정
        mBinding.textNickname.text = data.chatName
        mBinding.textIntro.text = data.chatConts
        // textSex shows the age, with the sex shown only by its color and icon.
        mBinding.textSex.text = data.memAge.toString()
        mBinding.textHeart.text = data.likeCnt

        // 거리 또는 장소 설정
        setDistance(mDistance, data.location, data.location2)
    }

    // 거리 또는 장소 설정
    private fun setDistance(distance: Float, location: String?, location2: String?) {
        // For example 2.5f shows "2.5km", while 0 or -1 shows the two location texts. Only one
        // container is made visible here, and the other keeps its layout visibility.
        if(distance > 0) {
            mBinding.containerDistanceDetail.visibility = View.VISIBLE
            mBinding.textDistance.text = "${distance}km"
        } else {
            mBinding.containerLocation.visibility = View.VISIBLE
            mBinding.textLocation1.text = location
            mBinding.textLocation2.text = location2
        }
    }

    // 상대방 랭킹 이미지 설정
    private fun setRankingImage(data: ProfileMemberData) {
        // The drawable name is built from rankNo, so rank 3 looks up mini_ranking_bdg_3. The
        // lookup runs even when rankNo is null, but the result is then never used.
        val resId = resources.getIdentifier("@drawable/mini_ranking_bdg_${data.rankNo}", "drawable", requireContext().packageName)
        data.rankNo?.let {
            // A null rankNo posts nothing, so the flag keeps its false start value.
            if(it in 1..10) {
                mBinding.imageRanking.setBackgroundResource(resId)
                // postValue delivers the value later on the main thread, not right away.
                _isRankImageExist.postValue(true)
            } else _isRankImageExist.postValue(false)
        }
    }

    // 대표 이미지 표시
    private fun setDefaultPhoto(data: ProfilePhotoData) {
        data.defPhoto?.let {
            ImageUtil.setImageRound(mBinding.imageProfile.context, mBinding.imageProfile, it, 47)
        }
    }

    // 상세 이미지 등록
    private fun setPhotoList(photoList: ArrayList<ProfilePhotoDetailData>) {
        // 인증 처리 된 사진만 등록함
        val list = photoList.filter {
            // Matches only the lowercase "y".
            it.certYn == "y"
        }.toMutableList()

        // Posted asynchronously. The adapter created below starts empty and receives items only
        // through replaceData.
        _photoList.postValue(list)

        // RecyclerView 설정
        with(mBinding.viewPager) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Each call builds a new adapter with the same click handler.
            adapter = PhotoListAdapter(onClick = onClickPhotoDetail)
        }

        // Counts only certified photos, not everything the server returned.
        setPhotoListCount(list.size)
        // Hides the whole gallery when no certified photo is left.
        mBinding.containerGallery.visibility = if(list.isEmpty()) View.GONE else View.VISIBLE
    }

    // 전체 사진 개수 설정
    private fun setPhotoListCount(size: Int) {
        // Three colored runs: the prefix in the default color, the number in the highlight color,
        // and the suffix in the default color again. With a size of 5, only the "5" is
        // highlighted.
        val builder = SpannableStringBuilder()
        var span = ForegroundColorSpan(ContextCompat.getColor(mBinding.textPhotoListCount.context, R.color.dialog_profile_photo_list_default_color))
        var start = builder.length
        builder.append("총 ")
        builder.setSpan(span, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        span = ForegroundColorSpan(ContextCompat.getColor(mBinding.textPhotoListCount.context, R.color.dialog_profile_photo_list_highlight_color))
        start = builder.length
        builder.append("$size")
        builder.setSpan(span, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        span = ForegroundColorSpan(ContextCompat.getColor(mBinding.textPhotoListCount.context, R.color.dialog_profile_photo_list_default_color))
        start = builder.length
        builder.append("개")
        builder.setSpan(span, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        mBinding.textPhotoListCount.text = builder
    }

    // 사진 보는 화면 띄어주기
    private fun showImageDetail(defaultIndex: Int = 0) {
        // Photos with a null url are dropped from the list handed to the host, while the index
        // given stays as it was passed in.
        _photoList.value?.run {
            showImageDetail?.invoke(ArrayList(this.mapNotNull {
                it.url
            }), defaultIndex)
        }
    }

    override fun getLayoutResourceId(): Int = R.layout.dialog_profile_in_tok

    // 상대방 사진 목록 보여주는 RecyclerView Adapter
    inner class PhotoListAdapter(private val onClick: (ProfilePhotoDetailData) -> Unit) : CustomRecyclerViewAdapter() {
        /**
         * The adapter's own copy, filled only through replaceData.
         */
        private var mPhotoList = arrayListOf<ProfilePhotoDetailData>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return DataBindingViewHolder<ItemProfileInTokBinding>(
                LayoutInflater.from(parent.context).inflate(com.quariria.R.layout.item_profile_in_tok, parent, false)
            )
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Reads by adapterPosition rather than by the position argument.
            val item = mPhotoList[holder.adapterPosition]
            (holder as DataBindingViewHolder<*>).binding.run {
                this as ItemProfileInTokBinding
                // Clears the previous picture of a recycled holder before the new one loads.
                imagePhoto.setImageDrawable(null)   // 이미지 리셋

                // 이미지 클릭 시 이벤트 처리
                imagePhoto.setOnClickListener {
                    // 사진 크게 보는 화면 표시
                    onClick(item)
                }

                // 프로필 이미지 재 설정
                item.url?.let {
                    ImageUtil.setImageRound(imagePhoto.context, imagePhoto, it, 20)
                }
            }
        }

        override fun getItemCount(): Int {
            return mPhotoList.size
        }

        /**
         * When the list grows, only the new tail is appended. For example, going from 2 to 5 adds
         * items 2 to 4 and reports 3 inserts at position 2, which assumes the first items are
         * unchanged. An empty list clears everything. A shorter list that is not empty, or one of
         * equal length, keeps the old items and only refreshes them all.
         */
        override fun <T : Parcelable> replaceData(list: List<T>) {
            val prevSize = mPhotoList.size
            list?.let {
                val newSize = it.size
                if(newSize > prevSize) {
                    for(index in prevSize until newSize) {
                        mPhotoList.add(list[index] as ProfilePhotoDetailData)
                    }
                    notifyItemRangeInserted(prevSize, newSize - prevSize)
                } else {
                    if (prevSize > 0 && newSize == 0) mPhotoList.clear()
                    notifyDataSetChanged()
                }
            }
        }
    }
}
