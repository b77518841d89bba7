/*
 * Base fragment that inflates its layout through data binding and has the subclass wire up the
 * binding at once. One-time view setup waits for the first resume after each view creation, while
 * loader setup runs again on every resume.
 */
package com.lib.multiimagechooser.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

abstract class BaseFragment<DB : ViewDataBinding, VM : BaseFragmentViewModel> : Fragment(), BaseFragmentNavigator {
    /*
    * view 초기화
    * */
    lateinit var mContext: Context
    lateinit var mBinding: DB
    var isInitView = false

    abstract val mViewModel: VM
    @LayoutRes
    abstract fun getLayoutResourceId() : Int
    abstract fun initDataBinding()
    abstract fun initView()
    open fun initLoaderManager(){}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stored here so subclasses have a context from attach onward.
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutResourceId(), container, false)
        initDataBinding()
        // Reset here so that a recreated view gets initView again on its next resume.
        isInitView = false
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        if (!isInitView) {
            initView()
            isInitView = true
        }
        // Runs on every resume, unlike initView.
        initLoaderManager()
    }
}
