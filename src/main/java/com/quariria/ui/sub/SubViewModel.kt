/*
 * Holds the popup flag and the requested web view size, and derives from the flag the background
 * colour, card background and web view dimensions that the layout binds to. Full-screen mode
 * yields null card background and null size.
 */
package com.quariria.ui.sub

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.quariria.R
import com.quariria.ui.base.BaseNavigator
import com.quariria.ui.base.BaseViewModel

class SubViewModel : BaseViewModel() {
  private var mNavigator: BaseNavigator? = null

  private val _isPopupView = MutableLiveData<Boolean>(false)
  private val _width = MutableLiveData<Int?>(null)
  private val _height = MutableLiveData<Int?>(null)

  val isPopupStyle: LiveData<Boolean>
    get() = _isPopupView

  val backgroundColorId: LiveData<Int> =
    Transformations.map(_isPopupView) {
      if (it) R.color.color_black_trans_3 else R.color.color_black_trans_0
    }

  val backgroundResId: LiveData<Int?> =
    Transformations.map(_isPopupView) {
      if (it) R.drawable.bg_white_radius_10 else null
    }

  /**
   * The map only observes _isPopupView, so a later change to _width alone does not update this
   * value. It takes whatever _width holds when the flag is delivered: popup true with width 300
   * gives 300, and popup false gives null.
   */
  val webViewWidth: LiveData<Int?> =
    Transformations.map(_isPopupView) {
      if (it) _width.value else null
    }

  val webViewHeight: LiveData<Int?> =
    Transformations.map(_isPopupView) {
      if (it) _height.value else null
    }

  fun setNavigator(navigator: BaseNavigator) {
    mNavigator = navigator
  }

  fun isPopupStyle(isPopup: Boolean) {
    _isPopupView.value = isPopup
  }

  fun setWebViewSize(width: Int?, height: Int?) {
    _width.value = width
    _height.value = height
  }

  /**
   * The flag starts as false and is only ever set to a Boolean, so the !! cannot fail. In
   * full-screen mode this call does nothing.
   */
  fun closePopUp() {
    if (_isPopupView.value!!) {
      mNavigator?.finishActivity(false)
    }
  }

}
