/*
 * Shows the daily mission tab: creation asks the parent-shared MissionViewModel to load
 * MissionClass.DAY stats, then the layout is bound to that model and its encore subtitle is chosen
 * per build.
 */
package com.quariria.ui.call.mission.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.quariria.BuildConfig
import com.quariria.R
import com.quariria.data.model.MissionClass
import com.quariria.databinding.FragmentDailyMissionBinding
import com.quariria.ui.base.BaseFragment
import com.quariria.ui.call.mission.viewmodel.MissionViewModel

class DailyMissionFragment : BaseFragment<FragmentDailyMissionBinding, MissionViewModel>() {

    /**
     * Scoped to the parent fragment, so all sibling mission tabs share one MissionViewModel
     * instance.
     */
    override val mViewModel: MissionViewModel by viewModels( {requireParentFragment()})

    override fun getLayoutResourceId() = R.layout.fragment_daily_mission

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel.updateMissionStatsData(requireContext(), MissionClass.DAY)
    }

    override fun initDataBinding() {
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.viewModel = mViewModel
    }

    override fun initView() {
        // ISFUEGO is a BuildConfig constant fixed at build time, and it selects which of the two
        // subtitle strings is shown.
        mBinding.tvEncoreSubTitle.text = requireContext().resources.getString(if(BuildConfig.ISFUEGO) R.string.dialog_encore_mission_desc_fuego else R.string.dialog_encore_mission_desc)
    }
}
