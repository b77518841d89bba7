/*
 * Shows the weekly mission tab: creation asks the parent-shared MissionViewModel to load
 * MissionClass.WEEK stats, and the layout binds to that model.
 */
package com.quariria.ui.call.mission.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.quariria.R
import com.quariria.data.model.MissionClass
import com.quariria.databinding.FragmentWeeklyMissionBinding
import com.quariria.ui.base.BaseFragment
import com.quariria.ui.call.mission.viewmodel.MissionViewModel

class WeeklyMissionFragment : BaseFragment<FragmentWeeklyMissionBinding, MissionViewModel>() {

    override val mViewModel: MissionViewModel by viewModels( {requireParentFragment()})

    override fun getLayoutResourceId() = R.layout.fragment_weekly_mission

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before any view exists, so loading is not repeated each time the view
        // is recreated, such as on return from the back stack.
        mViewModel.updateMissionStatsData(requireContext(), MissionClass.WEEK)
    }

    override fun initDataBinding() {
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.viewModel = mViewModel
    }

    override fun initView() {

    }
}
