package com.quariria.ui.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.quariria.R
import com.quariria.util.ActivityUtil
import com.quariria.util.keyboardobserver.KeyboardEventCallback

/**
 * Subclasses supply the layout, initData and initView. Window options set below are read in
 * onCreate and onStart, so set them before the dialog is shown.
 */
abstract class BaseDialogFragment<DB:ViewDataBinding> : DialogFragment() {
    companion object {
        private var dialogTag: String = ""
        fun getDialogTag(): String = dialogTag

        /**
         * dialogTag lives in the companion, so every call overwrites the one tag shared by all
         * subclasses. A fragment already in fm under that tag is returned as is. Otherwise a new
         * instance is built by reflection, which needs a public no-argument constructor.
         */
        fun <VDB : ViewDataBinding, T : BaseDialogFragment<VDB>> newInstance(fm:FragmentManager, tag:String, type: Class<T>): BaseDialogFragment<VDB> {
            dialogTag = tag
            return (ActivityUtil.getFragment(fm, getDialogTag()) as BaseDialogFragment<VDB>?)?:type.newInstance()
        }
    }

    /** Databinding 객체이다. */
    lateinit var mBinding: DB
        /**
         * Set only in onCreateView. Reading it before then throws
         * UninitializedPropertyAccessException.
         */
        protected set

    /** 다이얼로그 결과를 전달받을 Callback이다. */
    var resultCallback : ((Bundle)->Unit)? = null

    /** 다이얼로그 너비이다. (기본값: MATCH) */
    var windowWidth : Int = ViewGroup.LayoutParams.MATCH_PARENT

    /** 다이얼로그 높이이다. (기본값: WRAP) */
    var windowHeight : Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /** 다이얼로그 영역 외에 인터렉션을 터치하여 종료해야 하는지 결정이다. (기본값 = true)*/
    var canceledOnTouchOutside : Boolean = true

    /** 하단 Sliding Animation 적용 여부이다. */
    var bottomSlideAnimation : Boolean = true

    /** 배경의 투명도를 결정이다. */
    var transparentBackground : Boolean = true

    /** 배경의 어두움을 결정이다. */
    var dimBehind : Boolean = false

    /** 키보드 구현 여부이다. */
    var showKeyboardInput : Boolean = false

    /** 다이얼로그 스타일이다. ( 커스텀 애니메이션 설정시 변경바람 ) */
    var dialogStyle : Int = R.style.CustomDialog

    // ====================================================================================================
    // 키보드 이벤트 콜백 구현
    // 콜백 요청만 받으며, onResume/onPause에서 등록/해제한다.
    // ====================================================================================================

    /** 기기의 키보드 이벤트를 받을지 등록 여부이다. */
    protected var isCallbackKeyboardState : Boolean = false

    /** 결과 종료 콜백 → 키보드가 올라왔다고 알리거나 내려갔다고 알립니다. */
    protected var callbackKeyBoardOpened: (Boolean) -> Unit = {}

    /** SystemStatusBar 숨김(Immersive) 옵션 값 */
    private val STATUS_BAR_OPTION_IMMERSIVE = 4102

    // 키보드 이벤트 Listener 설정
    private val keyboardStateCallback by lazy {
        // Lazy, so requireActivity() runs on the first register in onResume, when the fragment is
        // attached.
        object : KeyboardEventCallback(requireActivity()) {
            override fun onChangeKeyboardStateCallBack(isOpen: Boolean) {
                // 키보드 상태 요청 여부에 따라
                if (isCallbackKeyboardState) {
                    // View 콜백을 호출한다.
                    callbackKeyBoardOpened(isOpen)
                }
            }
        }
    }
    // 콜백 등록 및 해제 함수
    private fun setKeyboardListenerRegister(isRegister: Boolean) {
        // The flag must hold the same value from onResume to onPause. If it turns false in
        // between, the unregister here is skipped.
        if (isCallbackKeyboardState) {
            when (isRegister) {
                true -> { keyboardStateCallback.registerKeyboardListener() }
                false -> { keyboardStateCallback.unRegisterKeyboardListener() }
            }
        }
    }



    /** 결과 Call Back */
    var dismissCallback : (Bundle?)->Unit = { bundle -> }

    /** 결과 data */
    private var dismissResult : Bundle? = null

    /**
     * Stays null unless setDismissResult was called. Whatever it holds is handed to
     * dismissCallback on every dismiss.
     */
    protected fun getDismissResult(): Bundle? = dismissResult

    fun setDismissResult(dismissResult: Bundle?) {
        this.dismissResult = dismissResult
    }

    // ====================================================================================================
    // Life Cycle
    // ====================================================================================================
    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle only takes effect before the dialog is created, so dialogStyle must be assigned
        // before onCreate.
        super.onCreate(savedInstanceState)
        /** onCreate에서 스타일 설정 */
        setStyle(STYLE_NO_TITLE, dialogStyle)
    }


    /**
     * Inflated with a null parent, so the root's layout params are dropped. The window size comes
     * from windowWidth and windowHeight in onStart. initData receives arguments, which may be
     * null.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // 자식 layout inflate
        mBinding = DataBindingUtil.inflate(inflater, getLayoutResourceId(), null, false)

        // 데이터 설정
        initData(arguments)

        // DialogFragment 초기화 여부
        initDialog = true

        // inflate된 bindingView 반환
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fragment Add 부분
        initFragment()
    }
    /** View 생성 이후 추가 초기화를 수행한다. */
    open protected fun initFragment(){}

    /**
     * initView and addOnClickListener run on every resume, not once, so they must tolerate
     * repeated calls.
     */
    override fun onResume() {
        super.onResume()

        // View 초기화 ( Init DataBinding, viewModel & Event )
        initView()

        // 터치 리스너 등록
        addOnClickListener()

        // Keyboard 콜백 처리시 등록
        setKeyboardListenerRegister(true)

    }

    override fun onStart() {
        super.onStart()

        // The dialog window exists by onStart. The options are reapplied on each start, so changes
        // take effect on the next start.
        dialog?.let { dialog ->
            // outside 터치해서 백 되기인가?
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
            // Window 가져오기
            dialog.window?.let { window ->
// slide up animation 적용여부
                when{ bottomSlideAnimation -> window.setGravity(Gravity.BOTTOM) else -> window.setGravity(Gravity.CENTER) }
// 키보드 관련 작업
                when (showKeyboardInput) { false -> window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE) else -> {} }
// 배경 처리됬는가?
                when (transparentBackground) { true -> window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) else -> {} }
// Window 사이즈 설정
                window.setLayout(windowWidth,windowHeight)
// 배경 처리되었나?
                when (dimBehind) { true -> window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND) else -> window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                }
            }
        }
    }


    /**
     * Mirrors the register in onResume so the keyboard listener is only active while resumed.
     */
    override fun onPause() {
        super.onPause()

        // Keyboard 콜백 처리시 해제
        setKeyboardListenerRegister(false)
    }
    // ====================================================================================================
    // Life Cycle
    // ====================================================================================================

    // ====================================================================================================
    // Func
    // ====================================================================================================
    /** 메인 쓰레드에서 수행하는 함수이다. ( 추가로 사용하게 되면 Base Activity에 정의하는것 추천 ) */
    fun runOnMainThread(run: () -> Unit) {
        // Always posts, even from the main thread, so run() executes after the current message
        // finishes.
        Handler(Looper.getMainLooper()).post { run() }
    }
    // ====================================================================================================
    // Func end
    // ====================================================================================================

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every dismiss, after the framework's own dismiss handling.
        super.onDismiss(dialog)

        // 결과 콜백수행
        dismissCallback(dismissResult)
    }

    // ====================================================================================================
    // DialogFragment 초기화 여부
    // ====================================================================================================
    var initDialog = false
        /**
         * Becomes true once onCreateView has run and is never reset.
         */
        private set

    // ====================================================================================================
    // Abstract & Open
    // ====================================================================================================
    /** inflate시 필요한 layout file ID를 제공한다. */
    @LayoutRes
    abstract fun getLayoutResourceId(): Int

    /** 화면에 들어갈 data setting을 수행한다. */
    abstract fun initData(args:Bundle?)

    /** 화면 구현을 수행한다. */
    abstract fun initView()

    /** 터치 Listener등 구현시 수행한다. */
    open fun addOnClickListener(){ }
    // ====================================================================================================
    // Abstract & Open
    // ====================================================================================================

}
