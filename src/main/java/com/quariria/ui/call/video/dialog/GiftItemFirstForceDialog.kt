/*
 * Shows a full-height hint dialog on the first opening of the gift dialog, with its text lifted
 * just above the gift dialog's height. Any tap on the container dismisses it. Showing it also
 * records in preferences that the first opening has happened.
 */
package com.quariria.ui.call.video.dialog

import android.os.Bundle
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.quariria.R
import com.quariria.databinding.DialogFragmentGiftItemFirstForceBinding
import com.quariria.ui.dialog.BaseDialogFragment
import com.quariria.util.CommonUtil
import com.quariria.util.PreferenceManager

class GiftItemFirstForceDialog : BaseDialogFragment<DialogFragmentGiftItemFirstForceBinding>() {
    companion object {
        val TAG = "GiftItemFirstForceDialog"

        const val KEY_GIFT_DIALOG_HEIGHT = "giftDialogHeight"
        const val KEY_IS_FIRST_OPEN = "isFirstOpen"
    }

    init {
        windowHeight = WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun initData(args: Bundle?) {

        // 전달받은 선물 다이얼로그 높이만큼 아래 여백 조정
        args?.let { bundle ->
            val params = mBinding.textContainer.layoutParams as ConstraintLayout.LayoutParams
            // getInt returns 0 when the key is absent, leaving only the 12dp gap.
            val bottomMargin = bundle.getInt(KEY_GIFT_DIALOG_HEIGHT)
            // The passed height is used as pixels and added to 12dp converted to pixels, so a
            // height of 600 gives 600 plus that converted gap.
            params.bottomMargin = bottomMargin + CommonUtil.doDpToPx(requireContext(), 12F)
            mBinding.textContainer.layoutParams = params
        }


        // The flag is written false on every initData, so one display is enough to mark the hint
        // as seen.
        PreferenceManager.getInstance(requireContext().applicationContext)
            .put(KEY_IS_FIRST_OPEN, false)
    }

    override fun initView() {

        addOnClickListener()


    }
    override fun addOnClickListener() {
        mBinding.container.setOnClickListener {
            dismiss()
        }
    }

    override fun getLayoutResourceId(): Int {

        return R.layout.dialog_fragment_gift_item_first_force
    }


}
