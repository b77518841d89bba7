package com.quariria.util.keyboardobserver

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.quariria.util.CommonUtil

/**
 * Tells a subclass when the keyboard opens or closes, and only when the state changes.
 */
abstract class KeyboardEventCallback(private val activity: FragmentActivity) {

    private val rootView: View = activity.findViewById<View>(android.R.id.content)
    /**
     * Largest root height seen so far. It is 0 if the layout has not run yet at construction.
     */
    private var currentHeight = rootView.height

    /*
    * 감지 오차 (50dp)
    * */
    private val marginOfError = CommonUtil.doDpToPx(activity.applicationContext, 50F)

    /*
    * 상태감지 리스너 객체
    * */
    private val listener = object : ViewTreeObserver.OnGlobalLayoutListener {

        /*
        * 키보드 상태 초기화(현재 감지된 상태로 설정)
        * */
        private var beforeState = getKeyboardState(rootView.height)

        /**
         * Called when the global layout state or the visibility of views
         * within the view tree changes
         * 뷰가 그려지거나 뷰의 상태가 변할 때 호출됨
         */
        override fun onGlobalLayout() {

            /*
            * 현재 상태감지한 상태를 불러옴
            * */
            val state = getKeyboardState(rootView.height)

            /*
            * 이전의 저장된 키보드 상태와 비교
            * -> 서로 상태가 다르다면(키보드를 펼치거나 / 키보드를 닫는등)의 상태가 있을 경우
            * */
            if (state != beforeState) {

                /*changeKeyboardState(state) 키보드 상태값을 넘겨서 상태를 바꾸는 작업*/
                changeKeyboardState(state)
                // Saving the new state stops the same open or close from being reported twice.
                beforeState = state
            }
        }

    }


    /**
     * rootView의 높이를 이용해서 해당 상태값을 불러오는 메서드
     * 파라미터로 받는 height는 현재 rootView의 높이값임
     * 리턴값은 키보드의 여부에 따라 true, false를 판별함
     * true는 키보드가 펼쳐진 상태 / false는 키보드가 없는 상태
     * */
    private fun getKeyboardState(height: Int): Boolean {
        var isVisible = true

        /*
        * 화면의 softInputMode가 SOFT_INPUT_ADJUST_RESIZE 상태일 경우
        * (포커싱 되었을 경우 뷰를 열린 키보드의 높이만큼 리사이징)
        * */
        if ((activity.window.attributes.softInputMode and WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST) == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE) {

            /*
            * 기록된 최대 높이(currentHeight)와 현재 rootView 높이의 차이가
            * 오차 이하라면 키보드가 없는 상태로 판단하여 false를 return함
            * */
            if (currentHeight - height <= marginOfError) {
                isVisible = false
            }
        } else {

            /*
            * SOFT_INPUT_ADJUST_RESIZE가 아닌 다른 세팅으로 되어있을 경우
            * rootView의 높이와 화면에 보이는 영역(status bar 등을 뺀 영역)의 높이를 비교한다.
            * 두 높이의 차이가 오차 이하라면 키보드가 없는 상태로 판단하여 false를 return함
            * 그렇지 않으면 키보드가 열린 상태로 판단하여 true를 return함
            * */
            val displayRectangle = Rect()
            // In other modes the root keeps its height, so it is compared with the visible frame,
            // which leaves out the area behind the keyboard.
            rootView.getWindowVisibleDisplayFrame(displayRectangle)
            if (height - displayRectangle.height() <= marginOfError) {
                isVisible = false
            }

        }

        /*
        * 현재 rootView의 높이값이 기존 값보다 크면
        * currentHeight 갱신
        * */
        if (height > currentHeight) {
            // Only ever grows, so later checks measure against the tallest layout seen.
            currentHeight = height
        }

        return isVisible
    }

    private fun changeKeyboardState(isOpen: Boolean) {
        onChangeKeyboardStateCallBack(isOpen)
    }

    /**
     * 키보드 리스너 등록 메서드
     * 감지 하고자 하는 곳에서 호출해서 사용
     * 호출하지 않을 경우 상태 감지를 제대로 할 수 없음
     */
    fun registerKeyboardListener() {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    /**
     * 키보드 리스너 제거 메서드
     * 호출하지 않을 시에 메모리 누수 현상이 발생함
     *
     * registerKeyboardListener와 짝꿍
     * 액티비티 생명주기에서 onDestroy() 와 같은 시점에서 호출해서 사용
     */
    fun unRegisterKeyboardListener() {
        // Pairs with registerKeyboardListener, and must run before the activity is destroyed.
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }

    abstract fun onChangeKeyboardStateCallBack(isOpen: Boolean)
}
