package com.quariria.ui.call.audio.opentoak

import com.quariria.ui.call.BaseTokNavigator

/**
 * 音訊TOK通話用的回調
 */
interface AudioTokNavigator : BaseTokNavigator {
    /**
     * 設置是否開啟麥克風
     *
     * @param isOn
     */
    fun setMicOn(isOn: Boolean)

    /**
     * 設置是否開啟擴音模式
     *
     * @param isOn
     */
    fun setSpeakerModeOn(isOn: Boolean)
}
