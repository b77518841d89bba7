package com.quariria.data.model

/**
 * rect 모양의 view 코너별 라운드 설정을 위한 데이터 모델
 *
 * @property leftTop 좌 상단 코너의 라운드 정도(radius)
 * @property rightTop 우측 상단 코너의 라운드 정도
 * @property leftBottom 좌 하단 코너의 라운드 정도
 * @property rightBottom 우 하단 코너의 라운드 정도
 */
data class RectCornerRadiusData (
    var leftTop: Float = 0.0f,
    var rightTop: Float = 0.0f,
    var leftBottom: Float = 0.0f,
    var rightBottom: Float = 0.0f
)
