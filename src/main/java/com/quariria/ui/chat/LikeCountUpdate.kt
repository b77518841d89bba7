/*
 * Shows the like counter only for positive counts and formats it with commas. Values outside
 * 1..99999 are cut down to thousands.
 */
package com.quariria.ui.chat

import android.view.View
import com.quariria.util.StringUtil

class LikeCountUpdate(private val count: Int, private val fragment: MultiChatFragment) :
    () -> Unit {
    override fun invoke() {
        if (count > 0) {
            fragment.mBinding.containerLikeCount.visibility =
                View.VISIBLE
        } else {
            fragment.mBinding.containerLikeCount.visibility =
                View.GONE
        }
        if (count in 1..99999) {
            fragment.mBinding.textLikeCount.text =
                StringUtil.formatComma(count)
        } else {
            // For example, 123456 becomes "123k", and zero or negative counts also land here while
            // the container is hidden.
            fragment.mBinding.textLikeCount.text =
                StringUtil.formatComma(count / 1000) + "k"
        }

    }
}
