/*
 * A dialog fragment that shows a ranking score, a highlighted score-table row, the booster count
 * and the remaining booster time, and offers a booster-use prompt. Each value sits in a private
 * MutableLiveData, and the bound layout reads the read-only copy through the `dialog` variable.
 * initData reads the argument Bundle and passes each value through the public update methods; a
 * holder of the dialog can call those same methods later. A single click listener closes the
 * dialog, switches between the score and booster sections, opens the information dialog or opens
 * the booster prompt. The dialogs opened from clicks need mNavigator, which initData sets from the
 * host activity.
 */
package com.quariria.ui.call.video.dialog

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quariria.R
import com.quariria.data.model.RankStatsData
import com.quariria.databinding.DialogNewRankingBoosterDialogBinding
import com.quariria.ui.base.BaseNavigator
import com.quariria.ui.call.video.opentok.VideoTokApi
import com.quariria.ui.dialog.BaseDialogFragment
import com.quariria.ui.dialog.FuegoMultiPurposeDialog
import com.quariria.ui.dialog.OnSingleClickListener
import com.quariria.ui.dialog.SimpleDialogNavigator
import com.quariria.util.ConverterUtil
import com.quariria.util.StringUtil
import com.quariria.util.asLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NewRankingBoosterDialog : BaseDialogFragment<DialogNewRankingBoosterDialogBinding>() {
    private var mInformationDialog: BaseDialogFragment<*>? = null
    private lateinit var mNavigator: BaseNavigator
    private var mMultiPurposeDialog: FuegoMultiPurposeDialog? = null

    /**
     * Every value is written with postValue, so it can be set from any thread and reaches
     * observers later on the main thread.
     */
    private val _isBasicScoreRowActive = MutableLiveData(false)
    val isBasicScoreRowActive: LiveData<Boolean> = _isBasicScoreRowActive.asLiveData()

    private val _isBoosterScoreRowActive = MutableLiveData(false)
    val isBoosterScoreRowActive: LiveData<Boolean> = _isBoosterScoreRowActive.asLiveData()

    private val _rankingScore = MutableLiveData("")
    val rankingScore: LiveData<String> = _rankingScore.asLiveData()

    private val _remainBoosterCount = MutableLiveData<SpannableStringBuilder>()
    val remainBoosterCount: LiveData<SpannableStringBuilder> = _remainBoosterCount.asLiveData()

    private val _isRankingBoosterOn = MutableLiveData(false)
    val isRankingBoosterOn: LiveData<Boolean> = _isRankingBoosterOn.asLiveData()

    private val _remainBoosterTime = MutableLiveData("")
    val remainBoosterTime: LiveData<String> = _remainBoosterTime.asLiveData()

    /**
     * Starts true, so the booster section is shown first; btn_score_section sets it to false.
     */
    private val _isBoosterSection = MutableLiveData(true)
    val isBoosterSection: LiveData<Boolean> = _isBoosterSection.asLiveData()

    companion object {
        val TAG = "NewRankingBoosterDialog"
        const val KEY_NEW_RANKING_DATA = "rankData"
        const val KEY_REMAIN_BOOSTER_TIME = "remainBoosterTime"
        const val KEY_IS_BOOSTER_ON = "isBoosterOn"
        const val KEY_REMAIN_BOOSTER_COUNT = "remainBoosterCount"
        const val KEY_REMAIN_RESERVES_COUNT = "remainReservesCount"
        const val KEY_BOOSTER_BASE_PRICE = "boosterBasePrice"
        const val KEY_BOOSTER_BUY_URL = "boosterBuyUrl"
        const val KEY_FROM_WHERE = "fastSlct"
    }

    /**
     * Starts at 0, so the first stats with a position other than 0 always trigger a row update and
     * a highlight.
     */
    var prevRankScorePosition = 0
    /**
     * Filled from KEY_REMAIN_RESERVES_COUNT; showUseBoosterDialog compares it with 2000 when no
     * boosters remain.
     */
    var reservesCount = 0
    var boosterCount = 0

    override fun getLayoutResourceId(): Int = R.layout.dialog_new_ranking_booster_dialog

    override fun initView() {
    }

    override fun initData(args: Bundle?) {
        // Without a lifecycle owner, the layout's LiveData bindings would not observe the values
        // and would not refresh.
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.clickListener = onClickListener
        mBinding.dialog = this

        args?.let {
            // If the parcelable is missing, the score stays "" and no row is highlighted.
            BundleCompat.getParcelable(it, KEY_NEW_RANKING_DATA, RankStatsData::class.java)?.let { stats ->
                updateRankingStatsData(stats)
            }

            // A missing time falls back to "30:00". updateRankingBoosterTime applies the same
            // fallback to "00:00" and to blank text.
            updateRankingBoosterTime(args.getString(KEY_REMAIN_BOOSTER_TIME) ?: "30:00")
            // A missing key reads as false here and as 0 in the two lines below, so boosterCount
            // and reservesCount default to 0.
            updateBoosterUsingState(args.getBoolean(KEY_IS_BOOSTER_ON))
            updateRankingBoosterCount(args.getInt(KEY_REMAIN_BOOSTER_COUNT))
            updateTotalRewardInfo(it.getInt(KEY_REMAIN_RESERVES_COUNT))
            // The base price is stored only when a buy URL is present; otherwise boosterBasePrice
            // stays 0.
            args.getString(KEY_BOOSTER_BUY_URL)?.let { boosterUrl ->
                updateBoosterBaseInfo(boosterUrl, args.getInt(KEY_BOOSTER_BASE_PRICE))
            }
            args.getString(KEY_FROM_WHERE)?.let { from ->
                fastSlct = from
            }
        }

        // Assigned after the update calls, none of which use it. The host activity must implement
        // BaseNavigator, or this cast throws.
        mNavigator = activity as BaseNavigator
    }

    private fun setBoosterScoreSection(booster: Boolean) {
        _isBoosterSection.postValue(booster)
    }

    fun updateRankingStatsData(rankData: RankStatsData) {
        // A null totalScore is shown as the formatted value of 0.
        _rankingScore.postValue(StringUtil.formatComma(rankData.totalScore ?: 0))
        setRowBackgroundColor(rankData)
    }

    private fun setRowBackgroundColor(stats: RankStatsData) {
        // Runs only when the position changes. For example, 3 then 6 first activates the basic row
        // and highlights section 3, then activates the booster row and highlights section 6; a
        // second 3 in a row does nothing.
        if ((prevRankScorePosition == stats.scorePosition).not()) {
            stats.scorePosition?.let { prevRankScorePosition = it }
            stats.scorePosition?.let {
                // Positions 1–4 select the basic row and 5–8 select the booster row. Any other
                // non-null position leaves both flags unchanged.
                if (it in 1..4) {
                    _isBasicScoreRowActive.postValue(true)
                    _isBoosterScoreRowActive.postValue(false)
                } else if (it in 5..8) {
                    _isBasicScoreRowActive.postValue(false)
                    _isBoosterScoreRowActive.postValue(true)
                }
            }
            // Styling waits 100 ms on the main thread, by which time the row flags posted above
            // have been delivered.
            CoroutineScope(Dispatchers.Main).launch {
                delay(100)
                setCurrentScoreState(stats)
            }

        }

    }

    private fun setCurrentScoreState(stats: RankStatsData) {
        val binding = mBinding

        // Maps positions 1–8 to the eight sectionBasicScore views; a null or out-of-range position
        // styles nothing.
        when (stats.scorePosition) {
            1 -> binding.sectionBasicScore1
            2 -> binding.sectionBasicScore2
            3 -> binding.sectionBasicScore3
            4 -> binding.sectionBasicScore4
            5 -> binding.sectionBasicScore5
            6 -> binding.sectionBasicScore6
            7 -> binding.sectionBasicScore7
            8 -> binding.sectionBasicScore8
            else -> null
        }?.let {
            setCurrentScoreUi(it)
        }
    }

    /**
     * The highlight sets the accent background and white bold text.
     */
    private fun setCurrentScoreUi(targetView: TextView) {
        targetView.apply {
            setBackgroundResource(R.color.multi_chat_push_accent_color)
            setTextColor(ContextCompat.getColor(targetView.context, R.color.white))
            setTypeface(null, Typeface.BOLD)
        }
    }

    private fun showUseBoosterInformationDialog() {
        val args = Bundle().apply {
            // Opens the information dialog with isRankingInformation set to false.
            putBoolean("isRankingInformation", false)
        }
        mInformationDialog =
            mNavigator.showDialogFragment(NewRankingInformationDialog.TAG, NewRankingInformationDialog::class.java, args)
                .also { dialog ->
                    (dialog as? NewRankingInformationDialog)?.apply {

                    }
                }
    }

    fun updateRankingBoosterCount(boosterCnt: Int) {
        boosterCount = boosterCnt
        // For 3 boosters, the resource text is filled with "3", and "3개" is passed as the part to
        // mark with the accent color.
        val buff = resources.getString(R.string.dialog_ranking_retention_booster)
        val fullMsg = String.format(buff, boosterCnt.toString())
        val countMsg = String.format("%d개", boosterCnt)
        val msg = ConverterUtil.setSpannableText(
            requireContext(),
            fullMsg,
            R.color.multi_chat_push_accent_color,
            countMsg
        )
        _remainBoosterCount.postValue(msg)
    }


    fun updateRankingBoosterTime(boosterTime: String) {
        // "00:00" or blank text becomes "30:00"; a value such as "12:34" is kept as it is.
        val time = if (boosterTime == "00:00" || boosterTime.isBlank()) "30:00" else boosterTime
        _remainBoosterTime.postValue(time)
    }

    fun updateRankingScore(rankingScore: String) {
        if ("" != rankingScore) {
            // The text must parse with toInt. "12345" is comma-formatted, while text that is not a
            // number, such as "1,234", throws NumberFormatException.
            _rankingScore.postValue(StringUtil.formatComma(rankingScore.toInt()))
        } else {
            _rankingScore.postValue(rankingScore)
        }
    }

    fun updateBoosterUsingState(isBoosterOn: Boolean) {
        _isRankingBoosterOn.postValue(isBoosterOn)
    }

    // Booster info.
    var boosterBuyUrl = ""
    var boosterBasePrice = 0
    fun updateBoosterBaseInfo(_boosterBuyUrl: String, _boosterBasePrice: Int) {
        boosterBuyUrl = _boosterBuyUrl
        boosterBasePrice = _boosterBasePrice
    }

    var fastSlct = ""
    private fun showUseBoosterDialog() {
        // Picks one of three prompts. A positive count asks to use a booster. A count of 0 with at
        // least 2000 reserves offers a purchase. Anything else, including a negative count, shows
        // a single-button dialog.
        if (boosterCount > 0) {
            val title = resources.getString(R.string.dialog_multi_purpose_use_booster)
            val buff = resources.getString(R.string.dialog_ranking_retention_booster2)
            val msg = String.format(buff, boosterCount)
            mMultiPurposeDialog = mNavigator.showFuegoSimpleDialog(
                6001, title, false, msg, R.string.dialog_use_booster_right_btn_text,
                object : SimpleDialogNavigator {
                    override fun onClickLeftButton(id: Int) {
                        mMultiPurposeDialog?.dismiss()
                        mMultiPurposeDialog = null
                    }

                    override fun onClickRightButton(id: Int) {
                        // Sends the current count with "pm" and drops the stored dialog reference.
                        VideoTokApi.requestBoosterUse(boosterCount.toString(), "pm")
                        mMultiPurposeDialog = null
                    }
                }
            )
        } else if (0 == boosterCount && 2000 <= reservesCount) {
            // Both amounts go through numberToMoney: the price fills the title and the reserves
            // fill the message.
            val price = ConverterUtil.numberToMoney(boosterBasePrice)
            val reserve = ConverterUtil.numberToMoney(reservesCount)
            val resMsg = String.format(
                resources.getString(R.string.dialog_use_booster_usable_reserves_text),
                reserve
            )
            val title = resources.getString(R.string.dialog_multi_purpose_no_booster)
            mMultiPurposeDialog = mNavigator.showFuegoSimpleDialog(
                6001, String.format(title, price), false, resMsg,
                R.string.multi_chat_buy_crystal,
                object : SimpleDialogNavigator {
                    override fun onClickLeftButton(id: Int) {
                        mMultiPurposeDialog?.dismiss()
                        mMultiPurposeDialog = null
                    }

                    override fun onClickRightButton(id: Int) {
                        // boosterCount is 0 in this branch, so "0" is sent together with fastSlct,
                        // which is "" unless KEY_FROM_WHERE was given.
                        VideoTokApi.requestBoosterUse(boosterCount.toString(), fastSlct)
                        mMultiPurposeDialog = null
                    }
                }
            )

        } else {
            val title = resources.getString(R.string.dialog_multi_purpose_no_reserves)
            mMultiPurposeDialog = mNavigator.showFuegoSimpleDialog(
                6001, title, true,
                object : OnSingleClickListener {
                    override fun onSingleBtnClick(id: Int) {
                        mMultiPurposeDialog?.dismiss()
                    }
                }
            )
        }
    }

    fun updateTotalRewardInfo(totalReward: Int?) {
        // A null value keeps the previous reservesCount.
        totalReward?.let { reservesCount = it }
    }

    private val onClickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.btn_close_layer -> {
                dismiss()
            }
            // The score button shows the score section and the booster button shows the booster
            // section, through _isBoosterSection.
            R.id.btn_score_section -> setBoosterScoreSection(false)
            R.id.btn_booster_section -> setBoosterScoreSection(true)
            R.id.btn_use_booster -> showUseBoosterDialog()
            R.id.btn_booster_information -> showUseBoosterInformationDialog()
        }
    }
}
