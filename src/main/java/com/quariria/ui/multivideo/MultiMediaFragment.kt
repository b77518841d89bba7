/*
 * Lays out one tile per seat of a multi-user chat room and keeps those tiles in step with a bound
 * chat service. initView reads the seat count and room type from the arguments and builds the
 * grid, recording each tile's on-screen point once it is laid out. bindService then passes the
 * tile size and points to the service, observes its floating and mute LiveData, and registers a
 * listener whose callbacks repaint tiles and attach or detach video. Double-clicking a video tile
 * moves its surface into a full-screen container, and changeViewSmallScreen moves it back. While a
 * user is full screen, their mute and voice indicators go to the view model instead of their tile.
 */
package com.quariria.ui.multivideo

import android.graphics.Point
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.quariria.R
import com.quariria.data.model.MultiConversationUserInfo
import com.quariria.data.model.MultiGiftItemViewData
import com.quariria.data.model.RectCornerRadiusData
import com.quariria.data.model.RoomType
import com.quariria.databinding.FragmentMultiMediaBinding
import com.quariria.service.multichat.MultiChatBindService
import com.quariria.service.multichat.ServiceToMultiMediaComponent
import com.quariria.ui.base.BaseFragment
import com.quariria.ui.chat.MultiChatSharedViewModel
import com.quariria.ui.widget.MultiMediaView
import com.quariria.util.AvStatus
import com.quariria.util.AvStatusHelper
import com.quariria.util.CommonUtil
import com.quariria.util.OnDoubleClickListener
import com.quariria.util.ReduceToast
import io.agora.rtc.Constants
import pyxis.uzuki.live.richutilskt.utils.RichUtils

class MultiMediaFragment : BaseFragment<FragmentMultiMediaBinding, MultiMediaViewModel>() {
    private val TAG = MultiMediaFragment::class.java.simpleName
    /**
     * Set only by bindService; until then every service call made through ?. does nothing.
     */
    internal var mService: MultiChatBindService? = null
    override val mViewModel: MultiMediaViewModel by viewModels()
    /**
     * Tiles in seat order. Each tile's list position, mIndex and view id all equal its 0-based
     * seat index.
     */
    internal val mFrameLayoutList = mutableListOf<MultiMediaView>()
    /**
     * Seat count parsed from the arguments. Only 2, 4, 6, 9 and 12 get a grid shape and a tile
     * size in setVideoView.
     */
    var mUserCount = 0
    var mRoomType = ""
    private val mMultiChatSharedViewModel by activityViewModels<MultiChatSharedViewModel>()
    /**
     * Tile size shared by every tile of the current grid. It is sent to the service as part of the
     * gift item data.
     */
    private var itemViewWidth = 0
    private var itemViewHeight = 0
    /**
     * Tile coordinates, appended as each tile completes its first layout.
     */
    private var mViewPointList = arrayListOf<Point>()
    private var mFromSub = false
    /**
     * Member number of the user shown full screen, or -1 when no one is.
     */
    internal var mFullScreenUid = -1
    /**
     * Child index in layoutVideoGrid of the full-screen tile, or -1 when none. Because tiles are
     * added in seat order, this equals the seat index.
     */
    private var mCurrentFullScreenViewIndex = -1
    internal var isFullScreen: Boolean = false
    private var mFullScreenViewUid: Int? = null

    companion object {
        const val KEY_USER_COUNT = "userCount"
        const val KEY_ROOM_TYPE ="roomType"
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_multi_media
    }

    /**
     * Giving the binding the view lifecycle owner lets layout expressions follow the view model's
     * LiveData. The two listeners serve the full-screen overlay's close button and taps.
     */
    override fun initDataBinding() {
        mBinding.apply {
            setLifecycleOwner(viewLifecycleOwner)
            viewModel = mViewModel
            clickListener = onClickListener
            doubleClickListener = onDoubleClickListener
        }
    }

    /**
     * The count arrives as a string, and parseInt throws if it is not a number. The grid is built
     * only when arguments are present.
     */
    override fun initView() {
        this.arguments?.let {
            val userCount = it.getString(KEY_USER_COUNT, "")
            mUserCount = Integer.parseInt(userCount)
            mRoomType = it.getString(KEY_ROOM_TYPE, "")
            mFromSub = it.getBoolean("fromSub", false)
            setVideoView(mUserCount)
        }
    }

    /**
     * Sizes the grid from the screen width and fills it with one tile per seat. Example: a screen
     * 1080 px wide at density 3 with a 30 dp (90 px) margin gives 990 px. Four seats then give
     * 495×495 tiles, six give 330×495, nine give 330×330, and twelve give 247×330 after integer
     * division.
     */
    private fun setVideoView(userCount: Int) {
        val margin = CommonUtil.doDpToPx(requireContext(), 30F)
        var multiVideoWidth = 0
        multiVideoWidth = resources.displayMetrics.widthPixels - margin
        var multiVideoHeight = CommonUtil.doDpToPx(requireContext(), 220F)

        mBinding.layoutVideoGrid.apply {
            removeAllViews()
            setPadding(0, 0, 0, 0)
        }

        // The grid is square at full width. The two-seat case below overrides the height to 220
        // dp.
        mBinding.layoutVideoGrid.layoutParams.apply {
            width = multiVideoWidth
            height = multiVideoWidth
        }
        // Any other count leaves the column and row counts unchanged. It also leaves the tile size
        // at its previous value, which is 0 on the first build.
        when(userCount){
            2->{
                mBinding.layoutVideoGrid.apply {
                    columnCount = 2
                    rowCount = 1
                    layoutParams?.apply {
                        height = multiVideoHeight
                    }
                }
            }
            4->{
                mBinding.layoutVideoGrid.apply {
                    columnCount = 2
                    rowCount = 2
                }
            }
            6->{
                mBinding.layoutVideoGrid.apply {
                    columnCount = 3
                    rowCount = 2
                }
            }
            9->{
                mBinding.layoutVideoGrid.apply {
                    columnCount = 3
                    rowCount = 3
                }
            }
            12->{
                mBinding.layoutVideoGrid.apply {
                    columnCount = 4
                    rowCount = 3
                }
            }
        }

        // Each case passes the grid's four corner seats to setVideoViewCorner. For 12 seats in 4
        // columns these are 0, 3, 8 and 11. The border lists hold every seat outside the rightmost
        // column, for example 0, 2 in a 2×2 grid.
        for (index in 0 until userCount) {
            val multiVideoView = MultiMediaView(requireContext())
            multiVideoView.setVideoDefaultProfileImageBottom()
            when(userCount){
                2->{
                    itemViewWidth = multiVideoWidth /2
                    itemViewHeight = multiVideoHeight
                    multiVideoView.apply {
                        rectCornerRadius = setVideoViewCorner(index, 28F, 0, 1, 0, 1, 2)
                        rectBorder = setVideoViewBorder(index, intArrayOf(0))
                    }
                }
                4->{
                    itemViewWidth = multiVideoWidth /2
                    itemViewHeight = multiVideoWidth /2
                    multiVideoView.apply {
                        rectCornerRadius = setVideoViewCorner(index, 28F, 0, 1, 2, 3, 4)
                        rectBorder = setVideoViewBorder(index, intArrayOf(0,2))
                    }
                }
                6->{
                    itemViewWidth = multiVideoWidth /3
                    itemViewHeight = multiVideoWidth /2
                    multiVideoView.apply {
                        rectCornerRadius = setVideoViewCorner(index, 28F, 0, 2, 3, 5, 6)
                        rectBorder = setVideoViewBorder(index, intArrayOf(0,1,3,4))
                    }
                }
                9->{
                    itemViewWidth = multiVideoWidth /3
                    itemViewHeight = multiVideoWidth /3
                    multiVideoView.apply {
                        rectCornerRadius = setVideoViewCorner(index, 28F, 0, 2, 6, 8, 9)
                        rectBorder = setVideoViewBorder(index, intArrayOf(0,1,3,4,6,7))
                    }
                }
                12->{
                    itemViewWidth = multiVideoWidth /4
                    itemViewHeight = multiVideoWidth /3
                    multiVideoView.apply {
                        rectCornerRadius = setVideoViewCorner(index, 28F, 0, 3, 8, 11, 12)
                        rectBorder = setVideoViewBorder(index, intArrayOf(0,1,2,4,5,6,8,9,10))
                    }
                }
            }
            multiVideoView.layoutParams = FrameLayout.LayoutParams(itemViewWidth, itemViewHeight)
            multiVideoView.setUserImageSize(userCount)
            // The seat label is 1-based, while the index and id stay 0-based. Seat lookups
            // elsewhere compare seatNumber with mIndex and with the child position.
            multiVideoView.setSeatNumber((index + 1).toString())
            mFrameLayoutList.add(index, multiVideoView)
            multiVideoView.setMultiVideoViewListener(multiVideoViewListener)
            multiVideoView.setIndex(index)
            multiVideoView.setId(index)
            mBinding.layoutVideoGrid.addView(multiVideoView)
            // The seat position is only known once the view has been laid out
            if (ViewCompat.isLaidOut(multiVideoView) && !multiVideoView.isLayoutRequested) {
                addViewPoint(multiVideoView)
            } else {
                // The listener removes itself on the first layout, so each tile contributes
                // exactly one point.
                multiVideoView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        v.removeOnLayoutChangeListener(this)
                        addViewPoint(multiVideoView)
                    }
                })
            }
        }
    }

    /**
     * The tile at pointA gets the radius in the first slot, pointB in the second, pointC in the
     * third and pointD in the fourth. Every other tile gets no rounding. With two seats, pointC
     * and pointD repeat 0 and 1. Because when picks the first match, those tiles take the A and B
     * branches, and each gets two rounded slots because size is 2.
     */
    private fun setVideoViewCorner(
        position: Int,
        cornerRadius: Float,
        pointA: Int,
        pointB: Int,
        pointC: Int,
        pointD: Int,
        size: Int
    ): RectCornerRadiusData {
        when (position) {
            pointA -> {
                return if (size == 2)
                    RectCornerRadiusData(cornerRadius, 0F, cornerRadius, 0F)
                else
                    RectCornerRadiusData(cornerRadius, 0F, 0F, 0F)
            }
            pointB -> {
                return if (size == 2)
                    RectCornerRadiusData(0F, cornerRadius, 0F, cornerRadius)
                else
                    RectCornerRadiusData(0F, cornerRadius, 0F, 0F)
            }
            pointC -> {
                return RectCornerRadiusData(0F, 0F, cornerRadius, 0F)
            }
            pointD -> {
                return RectCornerRadiusData(0F, 0F, 0F, cornerRadius)
            }
            else -> {
                return RectCornerRadiusData(0F, 0F, 0F, 0F)
            }
        }
    }

    /**
     * True when the seat is listed. The callers list every seat except those in the rightmost
     * column.
     */
    private fun setVideoViewBorder(position: Int, isBorderList: IntArray): Boolean {
        return isBorderList.contains(position)
    }


    private fun addViewPoint(multiMediaView: MultiMediaView) {
        mViewPointList.add(getViewPoint(multiMediaView))
    }

    private fun getViewPoint(multiMediaView: MultiMediaView): Point {
        // The tile computes its own coordinate; this method only forwards the call.
        return multiMediaView.getItemViewCoordinate(multiMediaView)
    }

    /**
     * Packs the tile size, the recorded points and the seat count for the service. This runs only
     * from bindService, so it sends whatever points have been recorded by that time.
     */
    private fun setMultiGiftItemViewData() {
        mService?.setMultiGiftItemViewData(
            MultiGiftItemViewData(
                itemViewWidth,
                itemViewHeight,
                mViewPointList,
                mUserCount
            )
        )
    }

    /**
     * Order matters here. The service is stored first, so the helpers below can reach it. Then
     * gift data is pushed, tiles are repainted when fromSub is set, the LiveData observers are
     * attached, and the listener is registered last.
     */
    fun bindService(service: MultiChatBindService) {
        mService = service
        setMultiGiftItemViewData()
        // Clears every tile and repaints from the service's user list. Each user goes to the tile
        // whose mIndex equals their seatNumber, and users with no matching seat are skipped. An
        // owner-imposed audio mute shows the manager icon in place of the self-mute icon.
        if (mFromSub) {
            mFrameLayoutList.forEach {
                it.removeUserInfo(mUserCount)
                it.removeVideoView()
            }
            mService?.multiConUserList?.value?.forEach {
                mFrameLayoutList.firstOrNull { seat -> seat.mIndex == it.seatNumber }
                    ?.apply {
                        setUserInfo(it, MultiChatBindService.localMemNo, mRoomType)
                        if (it.isOwnerAudioMute) {
                            setManagerMuteStateImage(mRoomType, it.isOwnerAudioMute, it.isOwnerVideoMute)
                        } else  {
                            setSelfMuteStateImage(it.isSelfAudioMute)
                        }
                    }
            }
        }

        // Video views are released while floating and attached again afterwards
        mService?.isFloating?.let {
            it.observe(
                viewLifecycleOwner, Observer {
                    // Entering the floating state leaves full screen first, so the surface is back
                    // in its tile before the tiles release their local or remote video. Only tiles
                    // with a user are touched.
                    if (it) {
                        if (mFrameLayoutList.size >= 0 ) {
                            if (isFullScreen) {
                                changeViewSmallScreen()
                            }
                            if (mRoomType == RoomType.VIDEO.roomType) {
                                mFrameLayoutList.forEach {
                                    if (it.mUid != null ) {
                                        if (it.mUid == null || it.mUid != MultiChatBindService.localMemNo) {
                                            mService?.mRtcEngine?.let { engine ->
                                                it.removeRemoteVideoView(engine)
                                            }
                                        } else {
                                            mService?.mRtcEngine?.let { engine ->
                                                it.mUid
                                                    ?.let { uid ->
                                                        it.removeLocalVideoView(uid, engine)
                                                    }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Leaving the floating state reattaches video to every occupied tile in
                        // video rooms. It then reapplies the video mute from the service's record
                        // for that user. With no record, no mute is applied.
                        if (mRoomType == RoomType.VIDEO.roomType) {
                            if (!mFrameLayoutList.isNullOrEmpty()) {
                                mFrameLayoutList.forEach {
                                    if (it.mUid != null) {
                                        val isMuteVideo = mService?.getMultiConUserItemByMemNo(it.mUid!!)?.isVideoMuted
                                        if (it.mUid == null || it.mUid != MultiChatBindService.localMemNo) {
                                            mService?.mRtcEngine?.let { engine ->
                                                it.addRemoteVideo2(engine)
                                            }
                                            isMuteVideo?.let { isMute ->
                                                if (isMute) {
                                                    it.muteVideo(isMute)
                                                }
                                            }
                                        } else {
                                            mService?.mRtcEngine?.let { engine ->
                                                it.addLocalVideo2(engine)
                                            }
                                            isMuteVideo?.let { isMute ->
                                                if (isMute) {
                                                    it.muteVideo(isMute)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                })
        }

        // Toggles from the service arrive with showLowSuggest false, so they follow the self-mute
        // path and are posted to the UI thread.
        mService?.audioMuteClicked?.let {
            it.observe(viewLifecycleOwner, Observer { muteAudio ->
                RichUtils.runOnUiThread {
                    setMuteLocalAudio(muteAudio, false)
                }
            })
        }

        mService?.videoMuteClicked?.let {
            it.observe(viewLifecycleOwner, Observer { muteVideo ->
                RichUtils.runOnUiThread {
                    setMuteLocalVideo(muteVideo, false)
                }
            })
        }

        mService?.registerMediaListener(serviceListener)
    }

    /**
     * Reverses changeViewFullScreen. It re-enables gift animation, hides the overlay's badge and
     * frame, and resets its indicators. For a remote user it drops back to the low stream. Then it
     * returns the surface from the full-screen container to its tile and clears the full-screen
     * state.
     */
    internal fun changeViewSmallScreen() {
        mService?.apply {
            setMultiGiftAnimationEnable(true)
        }
        mBinding.multiVideoUserBadge.visibility = View.GONE
        mBinding.imageMultiMediaUserFrameFullScreen.visibility = View.GONE
        mViewModel.setSelfMuteStateImage(false)
        mViewModel.setUserVoiceState(false)
        mViewModel.setSelfMuteStateImage(false)
        val multiMediaView = mBinding.layoutVideoGrid.getChildAt(mCurrentFullScreenViewIndex) as MultiMediaView
        if (mFullScreenUid != MultiChatBindService.localMemNo) {
            multiMediaView.setRemoteVideoStream(mService?.mRtcEngine!!, Constants.VIDEO_STREAM_LOW)
        }
        mBinding.multiVideoFullScreenView.removeView(multiMediaView.mSurface)
        multiMediaView.addVideoViewToSmallScreen()
        isFullScreen = false
        mViewModel.setRemoteViewMode(isFullScreen)
        mCurrentFullScreenViewIndex = -1
        mFullScreenUid = -1
    }

    /**
     * True only while someone is full screen and uid is that user. Callers use it to send
     * indicator updates to the overlay's view model instead of the tile. A null uid always gives
     * false.
     */
    internal fun checkChangeableMuteStateImage(uid: Int?): Boolean {
        return if (isFullScreen && uid != null) {
            mFullScreenUid == uid
        } else {
            false
        }
    }

    /**
     * Refuses with a toast when the user's video is muted, before any full-screen state is set.
     * Otherwise it fills the overlay from the user's service record. The manager badge takes
     * precedence over the self badge. For a remote user it requests the high stream, then moves
     * the surface to the full-screen container.
     */
    private fun changeViewFullScreen(multiVideoView: MultiMediaView) {
        val memNo = multiVideoView.mUid
        val conUserItem = memNo?.let {
            mService?.getMultiConUserItemByMemNo(it)
        }

        mFullScreenViewUid = multiVideoView.mUid

        if (conUserItem != null) {
            if (conUserItem.isVideoMuted) {
                ReduceToast.showToast(requireContext(), R.string.multi_chat_disable_size_up)
                return
            }
        }
        mService?.apply {
            setMultiGiftAnimationEnable(false)
        }
        if (conUserItem != null) {
            val isSelf = conUserItem.memNo == MultiChatBindService.localMemNo
            if (conUserItem.memType == "p") {
                mBinding.multiVideoUserBadge.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.bdg_manager)
                )
                mBinding.multiVideoUserBadge.visibility = View.VISIBLE
            } else if (isSelf) {
                mBinding.multiVideoUserBadge.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.bdg_me_voice_room)
                )
                mBinding.multiVideoUserBadge.visibility = View.VISIBLE
            } else {
                mBinding.multiVideoUserBadge.visibility = View.GONE
            }
            // The frame counts as visible for any code other than "", including null, but an image
            // is set only when the code is non-null.
            mViewModel.setUserFrameVisibility(conUserItem.frameItemCode != "")
            conUserItem.frameItemCode?.let { frame ->
                mViewModel.setUserFrameImage(frame)
            }
        }
        // The overlay shows muted when either the self or the owner audio mute holds. The second
        // argument marks the owner case.
        val isMuteAudio = (conUserItem?.isAudioMuted == true) || (conUserItem?.isOwnerAudioMute == true)
        mViewModel.setSelfMuteStateImage(isMuteAudio, conUserItem?.isOwnerAudioMute == true)
        if (multiVideoView.mUid == null || multiVideoView.mUid != MultiChatBindService.localMemNo) {
            mService?.mRtcEngine?.setRemoteVideoStreamType(multiVideoView.mUid!!, Constants.VIDEO_STREAM_HIGH)
        }
        multiVideoView.removeVideoView2()
        mBinding.containerFullScreen.bringToFront()
        mBinding.multiVideoFullScreenView.apply {
            removeAllViews()
            if (multiVideoView.mSurface != null) {
                // This call asks for the surface to be layered above other surfaces in the window,
                // so it shows over the grid's surfaces.
                multiVideoView.mSurface?.setZOrderMediaOverlay(true)
                addView(multiVideoView.mSurface)
            } else {
                // Without a surface the method stops here. In that case the full-screen flags
                // below stay unset, though gift animation is already disabled.
                return
            }
        }
        val genderImage =
            if (conUserItem?.memSex == "m") R.drawable.icon_type_men else R.drawable.icon_type_women
        val gender = ContextCompat.getDrawable(requireContext(), genderImage)

        with(mBinding) {
            // seatNumber is 0-based, so seat 0 is shown as 1.
            multiVideoIndex.text = conUserItem?.seatNumber?.plus(1).toString()
            multiVideoUserInfo.apply {
                text = conUserItem?.chatName
                setCompoundDrawablesRelativeWithIntrinsicBounds(gender, null, null, null)
            }
        }

        isFullScreen = true
        mViewModel.setRemoteViewMode(isFullScreen)
        mFullScreenUid = multiVideoView.mUid!!
        mCurrentFullScreenViewIndex = mBinding.layoutVideoGrid.indexOfChild(multiVideoView)
    }

    /**
     * Detaches video from every occupied tile: remote video through the engine, or local video by
     * member number. This runs from onPause in video rooms.
     */
    private fun removeVideoView() {
        if (!mFrameLayoutList.isNullOrEmpty()) {
            mFrameLayoutList.forEach{
                if (it.mUid != null) {
                    if (it.mUid == null || it.mUid != MultiChatBindService.localMemNo ) {
                        mService?.mRtcEngine?.let { engine ->
                            it.removeRemoteVideoView(engine)
                        }
                    } else  {
                        mService?.mRtcEngine?.let { engine ->
                            it.mUid?.let { uid ->
                                it.removeLocalVideoView(uid, engine)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reattaches video to occupied tiles that still have a service record, and re-mutes the ones
     * whose video is muted. Tiles without a record are left as they are.
     */
    private fun addVideoView() {
        if (!mFrameLayoutList.isNullOrEmpty()) {
            mFrameLayoutList.forEach {
                if (it.mUid != null) {
                    val multiConUserItem = mService?.getMultiConUserItemByMemNo(it.mUid!!)
                    multiConUserItem?.let {item ->
                        if (it.mUid == null || it.mUid != MultiChatBindService.localMemNo) {
                            mService?.mRtcEngine?.let { engine ->
                                it.addRemoteVideo2(engine)
                            }
                            if (item.isVideoMuted) {
                                it.muteVideo(true)
                            }
                        } else {
                            mService?.mRtcEngine?.let { engine ->
                                it.addLocalVideo2(engine)
                            }
                            if (item.isVideoMuted) {
                                it.muteVideo(true)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The listener is unregistered while paused, so events can be missed. This clears every tile
     * and repaints each from the service's user list, placing users by seat index.
     */
    private fun setUserInfoFromOnResume() {
        mFrameLayoutList.forEach {
            it.removeUserInfo(mUserCount)
            it.removeVideoView()
        }
        mService?.multiConUserList?.value?.forEach {
            mFrameLayoutList.firstOrNull { seat -> seat.mIndex == it.seatNumber }
                ?.apply {
                    setUserInfo(it, MultiChatBindService.localMemNo, mRoomType)
                    if (it.isOwnerAudioMute) {
                        setManagerMuteStateImage(mRoomType, it.isOwnerAudioMute, it.isOwnerVideoMute)
                    } else  {
                        setSelfMuteStateImage(it.isSelfAudioMute)
                    }
                }
        }
    }

    /**
     * showLowSuggest true means the manager is imposing the mute, and false means the user is
     * muting themself. For example, when the owner mute holds and the user self-unmutes (mute
     * false), otherMute is true, so the engine stays muted.
     */
    internal fun setMuteLocalAudio(mute: Boolean, showLowSuggest: Boolean) {
        val mrtcEngine = mService?.mRtcEngine
        var myMemNo = MultiChatBindService.localMemNo
        // The engine is muted before the tile lookup, so the stream state changes even when the
        // local user has no tile. It stays muted while the other mute source still holds.
        val conUserItem = mService?.getMultiConUserItemByMemNo(myMemNo)
        val otherMute = if (showLowSuggest) conUserItem?.isSelfAudioMute == true else conUserItem?.isOwnerAudioMute == true
        mrtcEngine?.muteLocalAudioStream(mute || otherMute)
        val view = mFrameLayoutList.firstOrNull { it.mUid == myMemNo } ?: return
        // Only muting clears the speaking indicator. After an unmute it waits for the next volume
        // callback.
        if (mute) {
            if (checkChangeableMuteStateImage(myMemNo)) {
                mViewModel.setUserVoiceState(!mute)
            } else {
                view.setVolumeIndicationInVideoRoom(!mute)
            }
        }
        if (showLowSuggest) {
            if (conUserItem != null ) {
                // A manager change is recorded and shown only while the user has not muted
                // themself.
                if (!conUserItem.isSelfAudioMute) {
                    conUserItem.setMute(myMemNo, AvStatus.AVSTATE_OWNER_AUDIO.status, mute)
                    view.setManagerMuteStateImage(mRoomType, mute, conUserItem.isOwnerVideoMute)
                    if (checkChangeableMuteStateImage(view.mUid)) {
                        mViewModel.setSelfMuteStateImage(mute, true)
                    }
                }
            }
        } else {
            if (conUserItem != null) {
                // Likewise, a self-mute change is ignored while the owner mute holds, so the
                // manager icon stays in charge.
                if (!conUserItem.isOwnerAudioMute) {
                    conUserItem.setMute(myMemNo, AvStatus.AVSTATE_SELF_AUDIO.status, mute)
                    view.setSelfMuteStateImage(mute)
                    if (checkChangeableMuteStateImage(view.mUid)) {
                        mViewModel.setSelfMuteStateImage(mute)
                    }
                }
            }
        }
    }

    /**
     * Lifts every mute for this tile and for the local engine. Video is lifted only in video
     * rooms, and audio always.
     */
    internal fun releaseMuteByMandate(multiMediaView: MultiMediaView) {
        if (mRoomType == RoomType.VIDEO.roomType) {
            mService?.mRtcEngine?.muteLocalVideoStream(false)
            multiMediaView.muteVideo(false)
        }
        mService?.mRtcEngine?.muteLocalAudioStream(false)
        multiMediaView.setSelfMuteStateImage(false)
        multiMediaView.setManagerMuteStateImage(mRoomType, false, false)
        mViewModel.setSelfMuteStateImage(false)
    }

    /**
     * Muting your own video while it is full screen first returns it to the grid, because full
     * screen refuses muted video. As with audio, the engine stays muted while the other mute
     * source holds.
     */
    internal fun setMuteLocalVideo(mute: Boolean, showLowSuggest: Boolean) {
        val myMemNo = MultiChatBindService.localMemNo
        if (isFullScreen && mute) {
            if (mFullScreenUid == myMemNo) {
                changeViewSmallScreen()
            }
        }
        val conUserItem = mService?.getMultiConUserItemByMemNo(myMemNo)
        val otherMute = if (showLowSuggest) conUserItem?.isSelfVideoMute == true else conUserItem?.isOwnerVideoMute == true
        mService?.mRtcEngine?.muteLocalVideoStream(mute || otherMute)

        conUserItem?.let {
            // The return leaves setMuteLocalVideo itself, since let is inline. Nothing further
            // changes when the local user has no tile.
            val view = mFrameLayoutList.firstOrNull { it.mUid == myMemNo } ?: return
            view.muteVideo(mute || otherMute)
            if (showLowSuggest) {
                if (conUserItem != null && !conUserItem.isSelfVideoMute) {
                    conUserItem.setMute(myMemNo, AvStatus.AVSTATE_OWNER_VIDEO.status, mute)
                    // The manager icon keeps the current owner audio state and shows the new video
                    // state.
                    view.setManagerMuteStateImage(mRoomType, conUserItem.isOwnerAudioMute, mute)
                }
            } else {
                if (conUserItem != null && !conUserItem.isOwnerVideoMute) {
                    conUserItem.setMute(myMemNo, AvStatus.AVSTATE_SELF_VIDEO.status, mute)
                }
            }
        }
    }

    /**
     * Decodes the owner audio and video mute bits from avStatus onto the tile's manager icon. The
     * audio part is mirrored to the overlay when this tile is full screen.
     */
    internal fun setMuteStatusImageByManager(avStatus: Int, multiVideoView: MultiMediaView) {
        val isOwnerAudioMute = AvStatusHelper.isOwnerAudioMute(avStatus)
        multiVideoView.setManagerMuteStateImage(mRoomType, isOwnerAudioMute, AvStatusHelper.isOwnerVideoMute(avStatus))
        if (checkChangeableMuteStateImage(multiVideoView.mUid)) {
            mViewModel.setSelfMuteStateImage(isOwnerAudioMute, true)
        }
    }

    /**
     * Service callbacks repaint tiles, and the UI changes are posted to the UI thread. A user's
     * tile is found by matching member number against mUid.
     */
    private val serviceListener =  object: ServiceToMultiMediaComponent {
        override fun onAudioVolumeIndication(uid: Int, isSpeaking: Boolean) {
            val view = mFrameLayoutList.firstOrNull { it.mUid == uid } ?: return
            RichUtils.runOnUiThread {
                if (checkChangeableMuteStateImage(uid)) {
                    mViewModel.setUserVoiceState(isSpeaking)
                } else {
                    view.setVolumeIndicationInVideoRoom(isSpeaking)
                }
            }
        }

        override fun onUserOffline(uid: Int) {

        }

        // Clears every tile of its user and video.
        override fun onSocketDisconnect() {
            RichUtils.runOnUiThread {
                mFrameLayoutList.forEach {
                    it.removeUserInfo(mUserCount)
                    it.removeVideoView()
                }
            }
        }

        override fun onGetUserSeated(
            userInfo: MultiConversationUserInfo,
            isAudienceRoomAddUser: Boolean,
            isAudioInfoChange: Boolean
        ) {
            // Updates that arrive while not resumed are dropped, because onResume repaints all
            // tiles from the service list.
            if (!isResumed) return
            RichUtils.runOnUiThread {
                // The child index is the seat index, because tiles were added in seat order.
                val multiVideoView = mBinding.layoutVideoGrid.getChildAt(userInfo.seatNumber) as MultiMediaView
                val isManager = userInfo.memType == "p"

                if (isManager) {
                    if (isAudienceRoomAddUser) {
                        // A manager newly added in an audience room has their mute cleared, unless
                        // the event only changes audio info.
                        if (!isAudioInfoChange) {
                            userInfo.clearMute(userInfo.memNo)
                        }
                    }
                }

                setMuteStatusImageByManager(userInfo.avStatus, multiVideoView)
                // A seat change for the full-screen user returns them to the grid, so their video
                // can be re-added to the tile. That also resets mFullScreenUid, so the frame
                // update below runs only for audio-info changes.
                if (mFullScreenUid == userInfo.memNo && !isAudioInfoChange) {
                    changeViewSmallScreen()
                }

                if (isFullScreen && mFullScreenUid == userInfo.memNo) {
                    val isEmoji = userInfo.frameItemCode != ""
                    mViewModel.setUserFrameVisibility(isEmoji)
                    userInfo.frameItemCode?.let { frameCode ->
                        mViewModel.setUserFrameImage(frameCode)
                    }
                }

                multiVideoView.setSelfMuteStateImage(AvStatusHelper.isSelfAudioMute(userInfo.avStatus))
                // Video is attached only on real seat changes, but the video mute from avStatus is
                // applied on every event. In audio rooms, the local engine's audio mute follows
                // the self-mute bit.
                if (mRoomType == RoomType.VIDEO.roomType) {
                    mService?.mRtcEngine?.let { engine ->
                        if (userInfo.memNo == MultiChatBindService.localMemNo) {
                            if (isManager) {
                                if (isAudienceRoomAddUser) {
                                    if (!isAudioInfoChange) {
                                        releaseMuteByMandate(multiVideoView)
                                    }
                                }
                            }
                            if (!isAudioInfoChange) {
                                multiVideoView.addLocalVideo(userInfo.memNo, engine)
                            }
                        } else {
                            if (!isAudioInfoChange) {
                                multiVideoView.addRemoteVideo(userInfo.memNo, engine)
                            }
                        }
                    }
                    multiVideoView.muteVideo(AvStatusHelper.isVideoMuted(userInfo.avStatus))
                } else if (mRoomType == RoomType.AUDIO.roomType) {
                    mService?.mRtcEngine?.let { engine ->
                        if (userInfo.memNo == MultiChatBindService.localMemNo) {
                            engine.muteLocalAudioStream(AvStatusHelper.isSelfAudioMute(userInfo.avStatus))
                        }
                    }
                }
                multiVideoView.setUserInfo(userInfo, MultiChatBindService.localMemNo, mRoomType)
            }
        }

        // The full-screen user is returned to the grid first, so the surface is back in the tile
        // before it is removed. The return@runOnUiThread exits only the posted block.
        override fun onGetUserUnseated(userInfo: MultiConversationUserInfo) {
            if (!isResumed) return
            RichUtils.runOnUiThread {
                if (userInfo.memNo == mFullScreenUid) {
                    changeViewSmallScreen()
                }
                val view = mFrameLayoutList.firstOrNull { it.mUid == userInfo.memNo } ?: return@runOnUiThread
                view.removeUserInfo(mUserCount)
                if (mRoomType == RoomType.VIDEO.roomType) {
                    view.removeVideoView()
                }
            }
        }

        // Muting clears the speaking indicator. The self-mute icon is updated only while no owner
        // audio mute holds, so the owner argument passed below is always false.
        override fun onUserMuteAudio(muted: Boolean, userInfo: MultiConversationUserInfo) {
            val view = mFrameLayoutList.firstOrNull { it.mUid == userInfo.memNo } ?: return
            RichUtils.runOnUiThread {
                if (muted) {
                    if (checkChangeableMuteStateImage(userInfo.memNo)) {
                        mViewModel.setUserVoiceState(!muted)
                    } else {
                        view.setVolumeIndicationInVideoRoom(!muted)
                    }
                }

                if (!userInfo.isOwnerAudioMute) {
                    view.setSelfMuteStateImage(muted)
                    if (checkChangeableMuteStateImage(userInfo.memNo)) {
                        mViewModel.setSelfMuteStateImage(muted, userInfo.isOwnerAudioMute)
                    }
                }
            }
        }

        override fun onUserMuteVideo(muted: Boolean, userInfo: MultiConversationUserInfo) {
            // The uid is checked again inside the posted block, because full-screen state may
            // change before it runs.
            if (mFullScreenUid == userInfo.memNo) {
                if (muted) {
                    RichUtils.runOnUiThread {
                        if (mFullScreenUid == userInfo.memNo) {
                            changeViewSmallScreen()
                        }
                    }
                }
            }

            val view = mFrameLayoutList.firstOrNull { it.mUid == userInfo.memNo } ?: return
            // While the owner video mute holds, a self change does not alter the tile.
            if (!userInfo.isOwnerVideoMute) {
                RichUtils.runOnUiThread {
                    view.muteVideo(muted)
                }
            }
        }

        // Manager requests use the owner path of setMuteLocalAudio and setMuteLocalVideo, which is
        // why showLowSuggest is true.
        override fun onGetMuteAudioFromManager(muted: Boolean) {
            RichUtils.runOnUiThread {
                setMuteLocalAudio(muted, true)
            }
        }

        override fun onGetMuteVideoFromManager(muted: Boolean) {
            RichUtils.runOnUiThread {
                setMuteLocalVideo(muted, true)
            }
        }

        // Reapplies both the tile's video mute and its manager icon from the user's current
        // status.
        override fun onGetMuteStatus(status: Int, user: MultiConversationUserInfo) {
            RichUtils.runOnUiThread {
                val view = mFrameLayoutList.firstOrNull { it.mUid == user.memNo } ?: return@runOnUiThread
                view.muteVideo(user.isVideoMuted)
                setMuteStatusImageByManager(user.avStatus, view)
            }
        }
    }

    /**
     * Skipped once the chat is closing. Otherwise it stops listener callbacks, returns any
     * full-screen surface to its tile, and then detaches video in video rooms.
     */
    override fun onPause() {
        super.onPause()
        if (!MultiChatBindService.isCloseMultiChat) {
            mService?.unregisterMediaListener()
            if (isFullScreen) {
                changeViewSmallScreen()
            }
            if (mRoomType == RoomType.VIDEO.roomType) {
                if (!MultiChatBindService.isCloseMultiChat) {
                    removeVideoView()
                }
            }
        }
    }

    /**
     * Mirrors onPause. It repaints from the service list, registers the listener again, and
     * reattaches video in video rooms.
     */
    override fun onResume() {
        super.onResume()
        if (!MultiChatBindService.isCloseMultiChat) {
            setUserInfoFromOnResume()
            mService?.registerMediaListener(serviceListener)
            if (mRoomType == RoomType.VIDEO.roomType) {
                if (!MultiChatBindService.isCloseMultiChat) {
                    addVideoView()
                }
            }
        }
    }

    private val onClickListener = View.OnClickListener {
        when (it.id) {
            R.id.image_close_zoom -> {
                changeViewSmallScreen()
            }
        }
    }

    /**
     * Handles taps on the full-screen overlay. A double tap returns to the grid, and a single tap
     * reports the full-screen user to the shared view model.
     */
    private val onDoubleClickListener = object : OnDoubleClickListener {
        override fun onDoubleClick(v: View): Boolean {
            changeViewSmallScreen()
            return true
        }

        override fun onSingleClick(v: View): Boolean {
            mMultiChatSharedViewModel.clickMediaView(mMultiChatSharedViewModel.onClickView, mFullScreenUid)
            return true
        }
    }

    private val multiVideoViewListener = object:  MultiMediaView.MultiVideoViewListener {
        // Only occupied tiles report clicks.
        override fun isClicked(multiVideoView: MultiMediaView) {
            multiVideoView.mUid?.let {
                mMultiChatSharedViewModel.clickMediaView(mMultiChatSharedViewModel.onClickView, multiVideoView.mUid)
            }
        }

        // Audio rooms have no full screen. While a user is full screen, any tile's double-click
        // returns to the grid; otherwise an occupied tile goes full screen.
        override fun isDoubleClicked(v: View) {
            if (mRoomType == RoomType.AUDIO.roomType) return

            if (isFullScreen) {
                changeViewSmallScreen()
                return
            }

            val multiVideoView = v as MultiMediaView
            if (multiVideoView.mUid != null) {
                changeViewFullScreen(multiVideoView)
            }
        }
    }
}
