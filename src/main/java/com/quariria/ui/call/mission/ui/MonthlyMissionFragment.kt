/*
 * Shows the monthly mission tab: on creation it asks the MissionViewModel shared with its parent
 * fragment to load MissionClass.MONTH stats, then the layout binds to that model.
 */
package com.quariria.ui.call.mission.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.quariria.R
import com.quariria.data.model.MissionClass
import com.quariria.databinding.FragmentMonthlyMissionBinding
import com.quariria.ui.base.BaseFragment
import com.quariria.ui.call.mission.viewmodel.MissionViewModel

class MonthlyMissionFragment : BaseFragment<FragmentMonthlyMissionBinding, MissionViewModel>() {

    override val mViewModel: MissionViewModel by viewModels( {requireParentFragment()})

    override fun getLayoutResourceId() = R.layout.fragment_monthly_mission

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel.updateMissionStatsData(requireContext(), MissionClass.MONTH)
    }

    override fun initDataBinding() {
        // Uses the view's lifecycle, not the fragment's, so bound LiveData stops updating once the
        // view is destroyed.
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.viewModel = mViewModel
    }

    override fun initView() {

    }
}
