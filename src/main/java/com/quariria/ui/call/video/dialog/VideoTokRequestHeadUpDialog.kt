/*
 * Shows a non-modal banner at the top of the screen that offers to start a video call with the
 * partner, using the partner's profile image, nickname and age with location. onCreate sets up the
 * window and the call button. Each time the banner is shown, onStart sets a shared visibility flag
 * and slides the banner in. Once the slide-in ends, a coroutine dismisses the banner after five
 * seconds, unless an upward swipe cancels that timer first. The call button checks video
 * permissions before requestCall runs, and the dismiss listener clears the shared flag.
 */
package com.quariria.ui.call.video.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.quariria.R
import com.quariria.call.ConversationHelper
import com.quariria.data.CallType
import com.quariria.data.model.ConversationEnterData
import com.quariria.databinding.DialogVideoTokRequestHeadUpBinding
import com.quariria.multichat.MultiChatApi
import com.quariria.ui.base.BaseActivity
import com.quariria.ui.base.BaseNavigator
import com.quariria.util.AnimationUtil
import com.quariria.util.OnSwipeTouchListener
import com.quariria.util.PreferenceManager
import com.quariria.util.ReduceToast
import com.quariria.util.image.ImageUtil
import com.quariria.util.permission.PermissionConstants
import com.quariria.util.permission.PermissionListener
import com.quariria.util.permission.PermissionUtil
import com.quariria.util.permission.PermissionVersionOption
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VideoTokRequestHeadUpDialog(
    context: Context,
    val conversationEnterData: ConversationEnterData,
    val mNavigator: BaseNavigator
) : Dialog(context) {
    companion object{
        /**
         * Shared by every instance. It is true from onStart until the dismiss listener runs, so
         * other code can tell whether a banner is currently showing.
         */
        var requestCallVisibleState = false
    }
    /**
     * Holds the Job of the pending auto-dismiss coroutine, so slideUp can cancel it. It stays null
     * until the slide-in animation has finished.
     */
    private var coroutineContext: CoroutineContext? = null
    private lateinit var mBinding: DialogVideoTokRequestHeadUpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(context)
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_video_tok_request_head_up, null, false)
        // Lets the layout's binding expressions refer to this dialog's members.
        mBinding.dialog = this
        setContentView(mBinding.root)
        setCanceledOnTouchOutside(false)
        // Back presses and outside touches cannot close the banner. Only the call button, the
        // timer or an upward swipe dismiss it.
        setCancelable(false)

        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // NOT_TOUCH_MODAL passes touches outside the banner to the window beneath, and
            // NOT_FOCUSABLE leaves focus there, so the screen behind stays usable.
            setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            )
            setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
            setFlags(
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
            )

            // Without dimming, the content behind stays fully visible. With TOP gravity and
            // MATCH_PARENT width, the banner becomes a full-width strip at the top.
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setGravity(Gravity.TOP)
        }
        setOnDismissListener(dismissListener)
        addOnClickListener()
        setUI()
    }

    /**
     * This is a property initialised at construction, so it already exists when onCreate registers
     * it.
     */
    private val dismissListener = DialogInterface.OnDismissListener{
        requestCallVisibleState = false
    }
    override fun onStart() {
        super.onStart()
        requestCallVisibleState = true
        slideDown()
    }

    private fun addOnClickListener() {
        mBinding.btnCall.setOnClickListener {
            // The navigator must be a BaseActivity here; any other implementation makes this cast
            // throw.
            val activity = mNavigator as BaseActivity<*>
            val permissionListener = object : PermissionListener {
                override fun onPermissionGranted() {
                    requestCall(context)
                }
                override fun onPermissionDenied() {
                }
            }
            // The map holds the video permissions that are still missing, so an empty map means
            // all of them are granted.
            val checkPermission = PermissionUtil.checkEachPermissions(context, PermissionVersionOption.makeNeedPermissionMap(type = "video")).toMutableMap()
            PermissionVersionOption.requestTitle = context.getString(R.string.video_tok_string)
            // After an earlier request has stored "isChecked", missing permissions send the user
            // to the settings flow instead of asking again. On the first attempt the flag is
            // stored and a normal runtime request is made. A denial does nothing.
            if(PreferenceManager.getInstance(context).getBoolean("isChecked") && !checkPermission.isEmpty()){
                PermissionUtil.onGoPermissionSetting(activity, PermissionConstants.AllPermissionMakeNeed, permissionListener, activity.observer, PermissionVersionOption.requestTitle)
            }else{
                PreferenceManager.getInstance(activity).put("isChecked",true)
                activity.requestPermissions(
                    PermissionConstants.AllPermissionMakeNeed,
                    permissionListener
                )
            }

        }

    }

    /**
     * Only an upward swipe is handled; it cancels the timer and slides the banner out.
     */
    val onSwipeTouchListener = object : OnSwipeTouchListener() {
        override fun onSwipeToTop() {
            slideUp()
        }
    }

    private fun setUI(){
        ImageUtil.setImageRound(context, mBinding.ivProfile, conversationEnterData.partnerProfileImageUrl ?: "", R.drawable.img_default_fuego, 25)
        mBinding.tvNickName.text = conversationEnterData.partnerNickname
        // For example, age 25 and location "Seoul" gives "25·Seoul".
        mBinding.tvInfo.text = conversationEnterData.partnerAge.toString()+"·"+conversationEnterData.partnerLocation
    }
    fun requestCall(context: Context) {
        val roomNo = mNavigator.getRoomNo().toString()
        val memberMembershipNumber = conversationEnterData.memberMembershipNumber.toString()
        val partnerMembershipNumber = conversationEnterData.partnerMembershipNumber.toString()
        val callType = conversationEnterData.tokType

        // Only VIDEO_TOK sends a request. Any other tokType goes straight to dismiss below.
        if(callType == CallType.VIDEO_TOK) {
            MultiChatApi.requestPmChatByMale(
                context,
                memberMembershipNumber,
                partnerMembershipNumber,
                "star",
                roomNo,
                { void ->
                    ConversationHelper.getInstance().requestVideoTokInChat(context, void)
                    // On success, ConversationHelper receives the callback value and the navigator
                    // switches to floating mode. On failure, a toast shows the message only when
                    // it is non-null.
                    mNavigator.goToFloating()
                },
                { errMsg ->
                    errMsg?.let {
                        ReduceToast.showToast(context,errMsg)
                    }
                }
            )
        }
        // Dismisses the banner whatever the tokType.
        dismiss()
    }

    fun partnerSexBadge():Int{
        // isPartnerMan true gives badge_male, and false gives badge_female.
        return if (conversationEnterData.isPartnerMan) R.drawable.badge_male else R.drawable.badge_female
    }

    private fun slideDown() {
        // The timer starts only in the completion callback, so the 5000 ms delay counts from the
        // end of the slide-in.
        AnimationUtil.slideDown(
            mBinding.headUpContainer,
            400,
            50f,
            {
                // Auto-dismiss the head-up after it has been shown for 5 seconds
                coroutineContext = CoroutineScope(Dispatchers.Main).launch {
                    delay(5000)
                    dismiss()
                }
            }
        )
    }

    private fun slideUp() {
        // Cancelling the timer first keeps it from dismissing the banner partway through the
        // slide-up. The dismiss then comes from the animation's completion callback.
        coroutineContext?.cancel()
        AnimationUtil.slideUp(
            mBinding.headUpContainer,
            400,
            50f,
            {
                dismiss()
            }
        )
    }
}
