/*
 * A dialog fragment that offers to buy a package or jewels. initData reads fromChattingBan from
 * the arguments, and setLayout then picks the title and content strings and hides the jewel button
 * when the flag is true. setLayout therefore relies on initData having run first. clickListener
 * routes clicks by view id, and each purchase button runs its caller-supplied callback and then
 * dismisses.
 */
package com.quariria.ui.chat.dialog

import android.os.Bundle
import android.view.View
import com.quariria.R
import com.quariria.databinding.DialogRequestPackageBinding
import com.quariria.ui.dialog.BaseDialogFragment

class RequestPackageDialog : BaseDialogFragment<DialogRequestPackageBinding>() {
    companion object {
        val TAG = "RequestPackageDialog"
        const val KEY_FROM_CHATTING_BAN = "fromChattingBan"
    }
    /**
     * Both callbacks are lateinit, so the caller must assign them before a purchase button is
     * clicked, or invoking them throws.
     */
    lateinit var goToPurchasePackage: () -> Unit
    lateinit var goToPurchaseJewel: () -> Unit

    init {
        dimBehind = true
        bottomSlideAnimation = false
    }

    //채팅에서 차단됨 - true일 경우 보석결제 버튼 숨김
    var fromChattingBan: Boolean = false

    override fun getLayoutResourceId(): Int {
        return R.layout.dialog_request_package
    }

    override fun initData(arguments: Bundle?) {
        mBinding.apply {
            lifecycleOwner = viewLifecycleOwner
            dialog = this@RequestPackageDialog
        }
        // A missing key reads as false. Null arguments leave any value the caller set directly.
        arguments?.run {
            fromChattingBan = getBoolean(KEY_FROM_CHATTING_BAN)
        }
    }

    override fun initView() {
        setLayout()
    }

    private fun setLayout() {
        mBinding.apply {
            if(fromChattingBan) {
                tvTitle.text = resources.getString(R.string.multi_chat_dialog_request_package_title2)
                tvContent.text = resources.getString(R.string.multi_chat_dialog_request_package_content2)
                btnPurchaseJewel.visibility = View.GONE
            } else {
                tvTitle.text = resources.getString(R.string.multi_chat_dialog_request_package_title)
                tvContent.text = resources.getString(R.string.multi_chat_dialog_request_package_content)
            }
        }

    }

    /**
     * Clicks on ids not listed here do nothing.
     */
    val clickListener = View.OnClickListener {
        when(it.id) {
            R.id.btn_close -> dismiss()
            R.id.btn_purchase_jewel -> {
                goToPurchaseJewel.invoke()
                dismiss()
            }
            R.id.btn_purchase_package -> {
                goToPurchasePackage.invoke()
                dismiss()
            }
        }
    }
}
