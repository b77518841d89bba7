/*
 * Shows a call-request banner pinned to the top of the screen, and lets the user call back by
 * video or audio, or dismiss it. onCreate inflates the binding, sets up a window that does not
 * block touches, and fills the views. onStart sets the shared visibility flag and slides the
 * banner down. When that animation ends, a 5-second coroutine dismisses the dialog unless a button
 * tap or an upward swipe cancels it first. The dismiss listener clears the flag again.
 */
package com.quariria.ui.chat.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.quariria.R
import com.quariria.call.ConversationHelper
import com.quariria.data.CallType
import com.quariria.data.model.ConversationEnterData
import com.quariria.databinding.DialogGetRequestCallBinding
import com.quariria.multichat.MultiChatApi
import com.quariria.ui.base.BaseNavigator
import com.quariria.util.AnimationUtil
import com.quariria.util.OnSwipeTouchListener
import com.quariria.util.ReduceToast
import com.quariria.util.SafeClick
import com.quariria.util.image.ImageUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * The partner data fills the banner and builds the request, and the navigator supplies the room
 * number and opens the floating screen after a successful request.
 */
class GetRequestCallDialog(context: Context, val conversationEnterData: ConversationEnterData, val mNavigator: BaseNavigator) : Dialog(context) {
    /**
     * Stays null until onCreate inflates it, and every later access uses !!, so setUI, slideDown
     * and slideUp must run only after onCreate.
     */
    private var mBinding: com.quariria.databinding.DialogGetRequestCallBinding? = null
    /**
     * Holds the auto-dismiss Job from slideDown, which a Job can be because it is a
     * CoroutineContext element. It stays null until the slide-down animation finishes, so
     * cancelling before then does nothing.
     */
    private var coroutineContext: CoroutineContext? = null

    /**
     * This flag lives in the companion object, so all instances share one value.
     */
    companion object {
        //통화 요청 다이얼로그 표시 여부
        var requestCallVisibleState = false
    }

    //다이얼로그가 닫히면 표시 상태를 해제
    private val dismissListener = DialogInterface.OnDismissListener {
        requestCallVisibleState = false
    }

    val onClickListener = object : SafeClick.OnSafeClickListener {
        override fun onClick(v: View) {
            // Stops the pending auto-dismiss so it cannot fire while a call request is starting or
            // after a manual close.
            coroutineContext?.cancel()
            when (v.id) {
                R.id.btn_cancel -> {
                    dismiss()
                }
                R.id.btn_call -> {
                    requestCall(v.context)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated with a null parent, so its size comes from the window's setLayout
        // below.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_get_request_call, null, false)

        // Gives the layout's binding expressions access to this dialog's public members, such as
        // onClickListener and onSwipeTouchListener.
        mBinding!!.dialog = this
        setContentView(mBinding!!.root)

        // With both calls, neither an outside tap nor the back key closes the banner.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        val window: Window? = window
        window?.run {
            //배경을 투명하게 처리
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Full width, with the height wrapped to the banner content.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            //터치 이벤트가 모달 다이얼로그가 아니게 FLAG_NOT_TOUCH_MODAL을 추가해준다.
            setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            //다이얼로그가 포커스를 가져가지 않도록 한다.
            setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            //입력기와의 상호작용 방식을 반대로 설정한다.
            setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
            //다이얼로그 바깥의 화면을 흐리게 하는 플래그를 제거
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setGravity(Gravity.TOP)                                                     // 다이얼로그 위치
        }


        setOnDismissListener(dismissListener)

        setUI()
    }


    override fun onStart() {
        super.onStart()
        // Runs on every start, so the flag is set again if the dialog is shown again.
        requestCallVisibleState = true
        slideDown()
    }

    private fun setUI() {
        mBinding!!.memName.text = conversationEnterData.partnerNickname
        mBinding!!.message.text = conversationEnterData.msgTitle
        ImageUtil.setImageRound(context, mBinding!!.profileImage, conversationEnterData.partnerProfileImageUrl ?: "", 25)

        // Any tokType other than VIDEO_TOK gets the audio icon, although requestCall does nothing
        // for types other than video and audio.
        if (conversationEnterData.tokType == CallType.VIDEO_TOK) {
            mBinding!!.btnCall.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bnt_viedo_call_request))
        } else {
            mBinding!!.btnCall.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bnt_audio_call_request))
        }
    }

    private fun requestCall(context: Context) {
        // The room and membership numbers are sent to the API as strings.
        val roomNo = mNavigator.getRoomNo().toString()     //룸넘버
        val maleNumber = conversationEnterData.memberMembershipNumber.toString()    //멤버멤버쉽번호
        val starNumber = conversationEnterData.partnerMembershipNumber.toString()   //파트너멤버쉽번호

        when (conversationEnterData.tokType) {

            CallType.VIDEO_TOK -> {
                MultiChatApi.requestPmChatByMale(
                        context = context,
                        memNo = maleNumber,
                        ptrNo = starNumber,
                        where = "star",
                        roomNo = roomNo,
                        onSuccess = {
                            ConversationHelper.getInstance().requestVideoTokInChat(context, it)
                            mNavigator.goToFloating()
                        },
                        onFail = { message ->
                            ReduceToast.showToast(context, message ?: "")
                        }
                )
            }
            CallType.AUDIO_TOK -> {
                // Unlike the video path, this call takes no context and no failure callback.
                MultiChatApi.requestCallPlusByMale(
                        memNo = maleNumber,
                        ptrNo = starNumber,
                        where = "star",
                        roomNo = roomNo,
                        onSuccess = {
                            ConversationHelper.getInstance().requestAudioTokInChat(context, it)
                            mNavigator.goToFloating()
                        }
                )
            }
            else -> {}
        }

        // Dismisses right after sending the request, without waiting for it. The callbacks then
        // use the captured context and mNavigator.
        dismiss()
    }

    //아래로 슬라이드
    private fun slideDown() {
        val bubble = mBinding!!.pushContainer

        // The banner slides 50f over 400 ms, and the timer starts only when the animation
        // completes. Left untouched, the banner therefore shows for about 5.4 s.
        AnimationUtil.slideDown(
                view = bubble,
                duration = 400L,
                size = 50f,
                onDone = {
                    coroutineContext = CoroutineScope(Dispatchers.Main).launch {
                        delay(5_000)
                        dismiss()
                    }
                }
        )
    }

    //위로 슬라이드
    private fun slideUp() {
        // Stops the timer so it cannot dismiss the dialog mid-animation. The dismiss then comes
        // from onDone.
        coroutineContext?.cancel()

        val bubble = mBinding!!.pushContainer
        AnimationUtil.slideUp(
                view = bubble,
                duration = 400L,
                size = 50f,
                onDone = {
                    dismiss()
                }
        )
    }

    /**
     * An upward swipe closes the banner through the slide-up animation instead of dismissing it at
     * once.
     */
    val onSwipeTouchListener = object : OnSwipeTouchListener() {
        override fun onSwipeToTop() {
            slideUp()
        }
    }
}
