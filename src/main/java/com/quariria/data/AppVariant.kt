/*
 * Pairs each app variant with its application id string; ALL carries the id "all".
 */
package com.quariria.data

enum class AppVariant(val appId: String) {
    CLUB5678("com.aosapp.chatradar"),
    QUICK_TALK("com.mobile.speedtalk"),
    QUICK_TALK_S("com.mobile.sptalks"),
    LOVE_TALK("com.aos.wawatalk"),
    GOOGLE_VIDEO_TONG_TONG("com.aos.videotongtong"),
    ONE_STORE_VIDEO_TONG_TONG("com.mobile.videotongtong"),
    ONE_STORE_CLUB5678("com.mobile.onestoreclub"),
    ONE_STORE_QUICK_CONVERSATION("com.mobile.quicktalk"),
    ALL("all");

    companion object {
        /**
         * True if the list holds ALL or any variant whose appId equals CLUB5678's; an empty list
         * gives false.
         */
        fun checkAppVariants(apps: List<AppVariant>)
                = apps.contains(ALL) || apps.any { it.appId == CLUB5678.appId }
    }
}
