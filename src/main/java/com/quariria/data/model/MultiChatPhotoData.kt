package com.quariria.data.model

/**
 * 照片資訊
 */
data class MultiChatPhotoData(
    val photoUrl: String?, //照片url
    val uniqueId: String? //照片唯一值
)
