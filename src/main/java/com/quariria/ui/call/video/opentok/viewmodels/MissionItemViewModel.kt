/*
 * Builds a looping pager model of mission progress cards from MissionStatsData. setItems turns the
 * stats into an ordered list of Missions keyed by index. It then pads the page list with
 * tmpAddPageSize extra pages that wrap around to the first missions, so the pager has copies past
 * the end. The pager reports its position through setCurrentPage, and getImmediatelyMovePage says
 * when that position is an edge copy and which equivalent position to jump to. A separate LiveData
 * carries the monthly-mission badge flag.
 */
package com.quariria.ui.call.video.opentok.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.quariria.data.model.Mission
import com.quariria.data.model.MissionStatsData
import com.quariria.data.model.MissionType
import com.quariria.util.asLiveData

class MissionItemViewModel: ViewModel() {

    val TAG = "MissionItemViewModel"

    /**
     * Maps pager position to mission key; after setItems it holds realPageSize plus tmpAddPageSize
     * entries.
     */
    private var pages = arrayListOf<Int>()
    private val items = hashMapOf<Int, Mission>()

    /**
     * Number of distinct missions; fakePageSize adds the padding pages to it.
     */
    var realPageSize = 0
    private var fakePageSize = 0

    /**
     * Read both when padding in setItems and when computing jump targets in
     * getImmediatelyMovePage.
     */
    var tmpAddPageSize = 2

    private var currentPage = 0

    private val _isShowMonthNewMissionBadge = MutableLiveData<Boolean>(false)
    val isShowMonthNewMissionBadge = _isShowMonthNewMissionBadge.asLiveData()

    fun setItems(missionStatsData: MissionStatsData) {
        pages.clear()
        items.clear()
        createMissionList(missionStatsData).forEachIndexed { index, mission ->
            pages.add(index)
            items[index] = mission
        }

        realPageSize = pages.size
        fakePageSize = realPageSize + tmpAddPageSize

        // With five missions and padding 2, pages becomes [0,1,2,3,4,0,1] and fakePageSize is 7.
        pages = transformList(pages)
    }

    private fun transformList(itemList: ArrayList<Int>): ArrayList<Int> {
        val size = itemList.size
        val outList = ArrayList<Int>(size + tmpAddPageSize)

        // The modulo wraps back to the start; size is at least five because createMissionList
        // always adds five missions.
        for (i in 0 until size + tmpAddPageSize) {
            outList.add(itemList[i % size])
        }
        return outList
    }


    fun getPage(position: Int):Int{
        return pages[position]
    }

    fun getItemById(page: Int):Mission?{
        return items[page]
    }

    fun getPageSize() = pages.size

    fun setCurrentPage(position: Int){
        currentPage = position
    }

    /**
     * With pages [0,1,2,3,4,0,1]: position 0 returns 5 and position 6 returns 1, and each pair
     * shows the same mission, so the jump is seamless; any other position returns null.
     */
    fun getImmediatelyMovePage():Int?{
        return when(currentPage){
            0 -> {
                fakePageSize-tmpAddPageSize
            }
            fakePageSize-1 -> {
                tmpAddPageSize-1
            }
            else -> {
                null
            }
        }
    }

    /**
     * Does not wrap; wrapping comes only from the edge jump above.
     */
    fun getNextMovePage():Int{
        return currentPage + 1
    }

    /**
     * The five day and week missions are always present, then two monthly and one night mission if
     * those sections exist, giving five to eight entries.
     */
    private fun createMissionList(missionStatsData: MissionStatsData): ArrayList<Mission> {
        var items = arrayListOf<Mission>()

        //早點回家
        items.add(
            Mission(
                MissionType.MISSION_DAY_TIME_1H,
                missionStatsData.dayMission.time1hMaxSecond,
                missionStatsData.dayMission.time1hCurrentSecond
            )
        )

        //賺有一點0（日）
        items.add(
            Mission(
                MissionType.MISSION_DAY_TIME,
                missionStatsData.dayMission.timeMaxSecond,
                missionStatsData.dayMission.timeCurrentSecond
            )
        )

        //壓軸獎勵
        items.add(
            Mission(
                MissionType.MISSION_DAY_BONUS,
                missionStatsData.dayMission.timeEncoreMax,
                missionStatsData.dayMission.timeEncoreCurrent
            )
        )

        //哇靠爆掉
        items.add(
            Mission(
                MissionType.MISSION_WEEK_TIME,
                missionStatsData.weekMission.timeMaxSecond,
                missionStatsData.weekMission.timeCurrentSecond
            )
        )

        //好好厲害
        items.add(
            Mission(
                MissionType.MISSION_WEEK_GIFT,
                missionStatsData.weekMission.jewelMaxCount,
                missionStatsData.weekMission.jewelCurrentCount
            )
        )

        //每月任務
        missionStatsData.monthMission?.let {
            items.add(
                Mission(
                    MissionType.MISSION_MONTH_TIME,
                    it.timeMaxSecond,
                    it.timeCurrentSecond
                )
            )

            items.add(
                Mission(
                    MissionType.MISSION_MONTH_GIFT,
                    it.jewelMaxCount,
                    it.jewelCurrentCount
                )
            )
        }

        //夜豹任務
        missionStatsData.nightMission?.let{
            items.add(
                Mission(
                    MissionType.MISSION_NIGHT_TIME,
                    it.timeMaxSecond,
                    it.timeCurrentSecond
                )
            )
        }
        return items
    }

    /**
     * postValue allows calls from a background thread.
     */
    fun showMonthNewMissionBadge(show: Boolean){
        _isShowMonthNewMissionBadge.postValue(show)
    }
}
