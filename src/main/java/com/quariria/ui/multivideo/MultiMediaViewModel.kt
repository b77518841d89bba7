/*
 * Holds the display state for the multi-media screen: the remote view's full-screen mode, the mute
 * indicator and whether a manager caused it, the user's voice activity, and the user's profile
 * frame. Each value lives in a private MutableLiveData that only the setters below write. It is
 * exposed to observers as read-only LiveData.
 */
package com.quariria.ui.multivideo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quariria.ui.base.BaseViewModel
import com.quariria.util.asLiveData
import com.quariria.util.resource.ResourceHelper

class MultiMediaViewModel : BaseViewModel() {

    private val TAG = "MultiMediaViewModel"

    // region MutableLiveData
    private val _isRemoteViewFullScreenMode = MutableLiveData(false)
    private var _isVisibleMuteStateImage = MutableLiveData(false)
    private var _isMuteStateImageByManager = MutableLiveData(false)
    private var _isUserVoiceActive = MutableLiveData(false)
    private var _isShowUserFrame = MutableLiveData(false)
    private var _userFrameImage = MutableLiveData("")
    // endregion

    // region Public LiveData
    val isRemoteViewFullScreenMode: LiveData<Boolean>
        get() = _isRemoteViewFullScreenMode
    val isVisibleMuteStateImage: LiveData<Boolean> = _isVisibleMuteStateImage.asLiveData()
    val isMuteStateImageByManager: LiveData<Boolean> = _isMuteStateImageByManager.asLiveData()
    val isUserVoiceActive: LiveData<Boolean> = _isUserVoiceActive.asLiveData()
    val isShowUserFrame: LiveData<Boolean> = _isShowUserFrame.asLiveData()
    val userFrameImage: LiveData<String> = _userFrameImage.asLiveData()
    // endregion

    // region Method

    fun setRemoteViewMode(isFullScreen: Boolean) {
        // These setters assign through value, which LiveData allows only on the main thread, so
        // callers must be on it.
        _isRemoteViewFullScreenMode.value = isFullScreen
    }

    /**
     * The manager flag is written before visibility, so an observer reacting to the visibility
     * change already reads the matching manager flag. isMutedByManager defaults to false.
     */
    fun setSelfMuteStateImage(isMuted: Boolean, isMutedByManager: Boolean = false) {
        _isMuteStateImageByManager.value = isMutedByManager
        _isVisibleMuteStateImage.value = isMuted
    }

    fun setUserVoiceState(isSound: Boolean) {
        _isUserVoiceActive.value = isSound
    }

    fun setUserFrameVisibility(isShow: Boolean) {
        _isShowUserFrame.value = isShow
    }

    fun setUserFrameImage(itemCode: String) {
        // Resolves the item code to a profile-frame resource path. When no path is found, the
        // value becomes an empty string rather than null.
        _userFrameImage.value = ResourceHelper.getResourcePathOrNull(
            itemCode,
            ResourceHelper.ResourceType.USER_PROFILE_FRAME_IMAGE
        ) ?: ""
    }

    // endregion

}
