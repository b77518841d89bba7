/*
 * Shows the night mission tab: creation asks the parent-shared MissionViewModel to load
 * MissionClass.NIGHT stats, the layout binds to that model, and the progress detail container is
 * clipped to its outline.
 */
package com.quariria.ui.call.mission.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.quariria.R
import com.quariria.data.model.MissionClass
import com.quariria.databinding.FragmentNightMissionBinding
import com.quariria.ui.base.BaseFragment
import com.quariria.ui.call.mission.viewmodel.MissionViewModel

class NightMissionFragment : BaseFragment<FragmentNightMissionBinding, MissionViewModel>() {

    override val mViewModel: MissionViewModel by viewModels( {requireParentFragment()})

    override fun getLayoutResourceId() = R.layout.fragment_night_mission

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel.updateMissionStatsData(requireContext(), MissionClass.NIGHT)
    }

    override fun initDataBinding() {
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.viewModel = mViewModel
    }

    override fun initView() {
        // Clips drawn children to the container's outline, for example keeping the progress fill
        // inside rounded corners.
        mBinding.missionProgressbarDetailContainer.clipToOutline = true
    }
}
