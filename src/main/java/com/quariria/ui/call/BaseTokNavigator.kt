package com.quariria.ui.call

import com.quariria.data.model.GiftData

/**
 * 영상/음성 채팅 베이스 Navigator
 */
interface BaseTokNavigator {

    /**
     * 현재 선물 애니메이션 재생 중입니까 ?
     */
    fun isPlayingItemLottie() : Boolean

    /**
     * 선물 데이터 조회
     */
    fun getGiftItemByItemCode(itemCode: String) : GiftData?
}
