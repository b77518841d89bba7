/*
 * Base fragment that inflates a data-binding layout, runs subclass setup hooks and can relay
 * soft-keyboard open and close events. onCreateView inflates mBinding and calls initDataBinding;
 * the first onResume after each view creation calls initView. onResume registers the keyboard
 * callback and onPause unregisters it, both only while isCallbackKeyboardState is true.
 */
package com.quariria.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.quariria.util.keyboardobserver.KeyboardEventCallback

abstract class BaseFragment<DB : ViewDataBinding, VM : BaseViewModel> : Fragment() {

    /**
     * Lazy so requireActivity runs only on first registration, when the fragment is attached; the
     * flag is checked again per event, so clearing it stops delivery.
     */
    private val mKeyboardStateCallback by lazy {
        object : KeyboardEventCallback(requireActivity()) {
            override fun onChangeKeyboardStateCallBack(isOpen: Boolean) {
                if (isCallbackKeyboardState) {
                    callbackKeyBoardOpened(isOpen)
                }
            }
        }
    }

    lateinit var mBinding: DB

    /**
     * Reset in onCreateView so a recreated view gets initView again on its next resume.
     */
    var isInitView = false

    var isCallbackKeyboardState = false
    /**
     * Subclasses set isCallbackKeyboardState before onResume; otherwise the keyboard listener is
     * never registered.
     */
    var callbackKeyBoardOpened: (Boolean) -> Unit = {}

    /**
     * set layout resource id
     *
     * @return [Int]
     */
    abstract fun getLayoutResourceId(): Int

    /**
     * get VM
     *
     * @return [VM]
     */
    abstract val mViewModel: VM

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutResourceId(), container, false)
        initDataBinding()
        isInitView = false
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        if (!isInitView) {
            initView()
            isInitView = true
        }
        setKeyboardListenerRegister(true)
    }

    override fun onPause() {
        super.onPause()
        setKeyboardListenerRegister(false)
    }

    private fun setKeyboardListenerRegister(register: Boolean) {
        if (isCallbackKeyboardState) {
            if (register) {
                mKeyboardStateCallback.registerKeyboardListener()
            } else {
                mKeyboardStateCallback.unRegisterKeyboardListener()
            }
        }
    }

    /** abstract function **/

    /**
     * initial binding
     *
     */
    abstract fun initDataBinding()

    /**
     * initial view
     *
     */
    abstract fun initView()
}
