/*
 * Shows one profile photo in a dialog that fills the whole window, with no bottom-slide animation.
 * The photo URL comes from the "photoUrl" argument, and the close button dismisses the dialog.
 */
package com.quariria.ui.chat.dialog

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.quariria.R
import com.quariria.databinding.DialogProfileImageBinding
import com.quariria.ui.dialog.BaseDialogFragment
import com.quariria.util.image.ImageUtil

class ProfileImageDialog : BaseDialogFragment<DialogProfileImageBinding>() {
    companion object {
        val TAG = "ProfileImageDialog"
    }

    /**
     * Runs before onCreate, so the base dialog sees these window settings when it sets up the
     * window.
     */
    init {
        bottomSlideAnimation = false
        windowHeight = LinearLayoutCompat.LayoutParams.MATCH_PARENT
        windowWidth = LinearLayoutCompat.LayoutParams.MATCH_PARENT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Removes the title and applies a dialog style without animation.
        setStyle(STYLE_NO_TITLE, R.style.CustomNoFullNoAnimationDialog)
    }

    override fun initData(args: Bundle?) {
        args?.let {
            // A missing "photoUrl" is passed on as an empty string, and no arguments at all skips
            // loading the image.
            ImageUtil.setImage(mBinding.profileImage.context, mBinding.profileImage, it.getString("photoUrl") ?: "", -1)
        }
    }

    override fun initView() {
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.dialog = this@ProfileImageDialog
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.dialog_profile_image
    }


    /**
     * Bound through the layout's dialog variable, and only the close button id is handled.
     */
    val onClickListener = View.OnClickListener {
        when (it.id) {
            R.id.btn_close -> {
                dismiss()
            }
        }
    }

}
