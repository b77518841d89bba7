/*
 * Defines three animation presets; each entry supplies its own ranges for a big size, a small size
 * and a sideways move. MULTI_CHAT_LIKE_ANIMATION uses the same -20 to 5 move range that the
 * ranking score view sets as its own moveRange.
 */
package com.quariria.ui.widget.animation

enum class WebpAnimationType {

    GIFT_ITEM_ANIMATION {
        override val bigSizeRange: Pair<Int, Int> = 75 to 115
        override val smallSizeRange: Pair<Int, Int> = 40 to 60
        override val moveRange: Pair<Int, Int> = -50 to 50
    },

    ROOM_EFFECT_ANIMATION {
        override val bigSizeRange: Pair<Int, Int> = 25 to 35
        override val smallSizeRange: Pair<Int, Int> = 15 to 20
        override val moveRange: Pair<Int, Int> = -15 to 15
    },

    MULTI_CHAT_LIKE_ANIMATION {
        override val bigSizeRange: Pair<Int, Int> = 35 to 50
        override val smallSizeRange: Pair<Int, Int> = 25 to 40
        override val moveRange: Pair<Int, Int> = -20 to 5
    },

    ;

    /**
     * Each entry must override all three ranges, which are read as a first and second value.
     */
    abstract val bigSizeRange: Pair<Int, Int>
    abstract val smallSizeRange: Pair<Int, Int>
    abstract val moveRange: Pair<Int, Int>

}
