/*
 * Shows a custom view handed over with a WebChromeClient CustomViewCallback across the whole
 * activity, and later takes it down. showScreen wraps the view in a black holder that consumes
 * touches and adds the holder to the window's decor view. It then turns on fullscreen with hidden
 * system bars and applies the requested orientation. hideScreen reverses these steps and notifies
 * the callback. A non-null m_customView marks the screen as showing.
 */
package com.quariria.util

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.webkit.WebChromeClient.CustomViewCallback
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.quariria.R
import com.orhanobut.logger.Logger

class FullScreenHelper {
    private var m_customView: View? = null
    private var m_customViewCallback: CustomViewCallback? = null
    private var mLayoutVideoPlayer: FrameLayout? = null
    /**
     * A single MATCH_PARENT params object is reused for the view inside the holder and for the
     * holder inside the decor view.
     */
    private var mLayoutParam: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )

    private class FullScreenHolder(_context: Context) : FrameLayout(
        _context
    ) {
        init {
            this.setBackgroundColor(ContextCompat.getColor(_context, android.R.color.black))
        }

        // Returning true consumes every touch so none reaches the views under the holder.
        override fun onTouchEvent(event: MotionEvent): Boolean {
            this.performClick()
            return true
        }

    }

    fun showScreen(
        _orientation: String, _activity: Activity, _view: View?,
        _callback: CustomViewCallback?,
    ) {

        // While one view is shown, a new request is refused by telling its callback the view is
        // hidden, leaving the current one in place.
        if (this.m_customView != null) {
            _callback?.onCustomViewHidden()
            return
        }
        _view?.setBackgroundColor(ContextCompat.getColor(_activity, R.color.black))
        this.m_customView = _view
        this.m_customViewCallback = _callback
        val window = _activity.window

        // The cast assumes the decor view is a FrameLayout. Adding the holder as its last child
        // draws it above the activity content.
        val decorView = window.decorView as FrameLayout
        val holder = FullScreenHolder(_activity)
        holder.addView(_view, mLayoutParam)
        mLayoutVideoPlayer = holder
        decorView.addView(mLayoutVideoPlayer, mLayoutParam)
        setFullScreen(_activity, true)
        setOrientation(_orientation, _activity, _view)
    }

    fun hideScreen(_activity: Activity) {
        if (m_customView == null) return
        // Fullscreen is switched off before m_customView is cleared because setFullScreen resets
        // that view's systemUiVisibility.
        setFullScreen(_activity, false)
        val decorView = _activity.window.decorView as FrameLayout
        decorView.removeView(mLayoutVideoPlayer)
        mLayoutVideoPlayer?.removeView(m_customView)
        mLayoutVideoPlayer = null
        m_customView = null
        // The callback is told only after the view is detached, and orientation returns to
        // portrait whatever showScreen requested.
        m_customViewCallback?.onCustomViewHidden()
        m_customViewCallback = null
        _activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    }

    @Suppress("DEPRECATION")
    private fun setFullScreen(_activity: Activity, _enabled: Boolean) {
        val win = _activity.window
        val winParams = win.attributes
        // Enabling fullscreen hides the system bars and disabling shows them, so the flag passed
        // to setImmersiveModeEnabled is the inverse.
        if (_enabled) {
            winParams.flags = winParams.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
            this.setImmersiveModeEnabled(_activity, false)
        } else {
            winParams.flags = winParams.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
            this.m_customView?.systemUiVisibility = 0
            this.setImmersiveModeEnabled(_activity, true)
        }
        win.attributes = winParams
    }

    private fun setOrientation(_orientation: String, _activity: Activity, _view: View?) {
        try {
            // Only the exact string landscape locks landscape. Any other value gets portrait plus
            // a 500 ms fade-in that keeps the view at full opacity. Exceptions from the request
            // are ignored.
            if ("landscape" == _orientation) {
                _activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
            } else {
                val anim = AlphaAnimation(0.0f, 1.0f)
                anim.duration = 500
                anim.fillAfter = true
                _view?.animation = anim
                _activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            }
        } catch (e: Exception) {
        }
    }

    @Suppress("DEPRECATION")
    private fun setImmersiveModeEnabled(_activity: Activity, setVisibility: Boolean) {
        // True shows the bars and fits content inside them again. False hides them, lays content
        // behind them and lets a swipe bring them back briefly.
        if (setVisibility) {
            val decorView = _activity.window.decorView
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                _activity.window.setDecorFitsSystemWindows(true)
                _activity.actionBar?.show()
                WindowInsetsControllerCompat(
                    _activity.window,
                    decorView
                ).show(WindowInsetsCompat.Type.statusBars()
                        or WindowInsetsCompat.Type.navigationBars())
            } else {
                // Before API 30, showing clears every system UI flag at once.
                decorView.systemUiVisibility = 0
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val actionBar = _activity.actionBar
                actionBar?.hide()
                _activity.window.setDecorFitsSystemWindows(false)
                val windowInsetsController: WindowInsetsController? =
                    _activity.window.insetsController
                windowInsetsController?.let {
                    it.hide(
                        WindowInsets.Type.statusBars()
                                or WindowInsets.Type.navigationBars()
                    )
                    it.systemBarsBehavior =
                        WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            } else {
                val curVisibility = _activity.window.decorView.systemUiVisibility

                // the current flags are toggled, so the log tells which way the mode switches
                var uiOption = curVisibility

                if (curVisibility and View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY != 0) {
                    Logger.i("몰입모드 종료... ")
                } else {
                    Logger.d("몰입모드 활성화.")
                }


                // Each xor flips one flag, so a visibility of 0 ends with all three set. A
                // visibility that already has all three set ends with them cleared.
                uiOption = uiOption xor View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                uiOption = uiOption xor View.SYSTEM_UI_FLAG_FULLSCREEN
                uiOption = uiOption xor View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                _activity.window.decorView.systemUiVisibility = uiOption
            }
        }
    }
}
