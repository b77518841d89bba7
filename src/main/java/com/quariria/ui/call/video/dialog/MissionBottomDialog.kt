/*
 * Hosts a bottom dialog that shows one of four mission detail screens inside a child container,
 * chosen by mission class. initData passes the arguments to the view model together with a
 * callback into checkType, and the four buttons call that same checkType path. checkType builds a
 * new fragment for the chosen class and swaps it into the container on the UI thread.
 * updateTotalRewardInfo and updateMissionStatsData forward updates from outside the dialog to the
 * view model.
 */
package com.quariria.ui.call.video.dialog

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.quariria.R
import com.quariria.data.model.MissionClass
import com.quariria.data.model.MissionStatsData
import com.quariria.databinding.DialogMissionBottomBinding
import com.quariria.ui.base.BaseFragment
import com.quariria.ui.call.mission.ui.DailyMissionFragment
import com.quariria.ui.call.mission.ui.MonthlyMissionFragment
import com.quariria.ui.call.mission.ui.NightMissionFragment
import com.quariria.ui.call.mission.ui.WeeklyMissionFragment
import com.quariria.ui.call.mission.viewmodel.MissionViewModel
import com.quariria.ui.dialog.BaseDialogFragment
import com.quariria.util.setFirstClickEvent
import pyxis.uzuki.live.richutilskt.utils.runOnUiThread

class MissionBottomDialog : BaseDialogFragment<DialogMissionBottomBinding>() {
    override fun getLayoutResourceId() = R.layout.dialog_mission_bottom

    private val viewModel by viewModels<MissionViewModel>()

    override fun initData(args: Bundle?) {
        // checkType posts its transaction through runOnUiThread, so the view model may invoke this
        // callback from any thread.
        viewModel.initViewModel(requireContext(), args) { type -> checkType(type) }
    }

    override fun initView() {
        // Lets layout bindings observe the view model's LiveData with the view's lifecycle.
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.viewModel = viewModel
    }

    override fun addOnClickListener() {
        // Each tap builds a new fragment instance, so tapping the tab already shown still replaces
        // it.
        mBinding.btnDailyMission.setFirstClickEvent(lifecycleScope) { checkType(MissionClass.DAY) }
        mBinding.btnNightMission.setFirstClickEvent(lifecycleScope) { checkType(MissionClass.NIGHT) }
        mBinding.btnWeeklyMission.setFirstClickEvent(lifecycleScope) { checkType(MissionClass.WEEK) }
        mBinding.btnMonthlyMission.setFirstClickEvent(lifecycleScope) { checkType(MissionClass.MONTH) }
    }

    private fun checkType(type: MissionClass) {
        // Used as an expression, so it must cover every MissionClass; a new value stops
        // compilation until it gets a branch here.
        when (type) {
            MissionClass.DAY -> DailyMissionFragment()
            MissionClass.NIGHT -> NightMissionFragment()
            MissionClass.WEEK -> WeeklyMissionFragment()
            MissionClass.MONTH -> MonthlyMissionFragment()
        }.also { fragment ->
            runOnUiThread { replaceMissionFragment(fragment) }
        }
    }

    private fun replaceMissionFragment(fragment: BaseFragment<*, *>) {
        // Nothing is added to the back stack, so Back does not return to the previously shown
        // mission tab.
        childFragmentManager.beginTransaction().replace(R.id.missionDetailContainer, fragment).commit()
    }

    fun updateTotalRewardInfo(totalReward: Int?) {
        viewModel.updateTotalRewardInfo(totalReward)
    }

    fun updateMissionStatsData(missionStats: MissionStatsData?) {
        // When the dialog is not attached, context is null and the update is dropped.
        viewModel.updateMissionStatsData(context ?: return, missionStats)
    }

    companion object {
        const val KEY_MISSION_TYPE = "missionType"
        const val KEY_MISSION_STATE_DATA = "missionData"
        const val KEY_IS_ON_EVENT = "isOnEvent"
        const val KEY_IS_ON_DISCOUNT_EVENT = "isOnDiscountEvent"
        const val KEY_USER_NAME = "userName"
        const val KEY_USER_TOTAL_REWARD = "userTotalReward"
        val TAG = MissionBottomDialog::class.java.simpleName
    }
}
