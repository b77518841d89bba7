/*
 * Hosts a data-bound test screen: the binding gets the view model, this activity as lifecycle
 * owner and a click listener, then the view model is initialised.
 */
package com.quariria.ui.test

import android.view.View
import androidx.activity.viewModels
import com.quariria.R
import com.quariria.databinding.ActivityTestBinding
import com.quariria.ui.base.BaseActivity

class TestActivity : BaseActivity<ActivityTestBinding>(), TestNavigator {

    private val mViewModel: TestViewModel by viewModels()
    var isBadgeShow: Boolean = false

    override fun getLayoutResourceId(): Int {
        return R.layout.activity_test
    }

    override fun initDataBinding() {
        mBinding.viewModel = mViewModel
        mBinding.lifecycleOwner = this
        mBinding.clickListener = onClickListener

        // Runs after the binding fields are set, and passes this activity to the view model as
        // both navigator and context.
        mViewModel.init(this, this)
    }

    val onClickListener = View.OnClickListener { v ->
        v.id
    }

    override fun initView() {

    }
}
