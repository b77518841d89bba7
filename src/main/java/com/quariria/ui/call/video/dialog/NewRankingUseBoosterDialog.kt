/*
 * Shows a ranking booster panel with the user's score, owned booster count, remaining booster time
 * and on/off state, and lets the user use a booster or go buy one. initData reads the arguments
 * bundle and passes each value through the public update methods. Those methods post to private
 * MutableLiveData, exposed read-only to the data-bound layout, or store plain fields. A bound
 * click listener routes the layout's buttons, and the use button picks one of three confirmation
 * dialogs from boosterCount and reservesCount. goToBuyBoosterPage is lateinit and must be assigned
 * before the purchase branch's right button is pressed, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.quariria.ui.call.video.dialog

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.os.BundleCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quariria.R
import com.quariria.data.model.RankStatsData
import com.quariria.databinding.DialogNewRankingUserBoosterBinding
import com.quariria.ui.base.BaseNavigator
import com.quariria.ui.call.video.opentok.VideoTokApi
import com.quariria.ui.dialog.BaseDialogFragment
import com.quariria.ui.dialog.MultiPurposeDialog
import com.quariria.ui.dialog.SimpleDialogNavigator
import com.quariria.util.ConverterUtil
import com.quariria.util.StringUtil
import com.quariria.util.asLiveData

class NewRankingUseBoosterDialog : BaseDialogFragment<DialogNewRankingUserBoosterBinding>() {

    /**
     * Argument keys read in initData; KEY_FROM_WHERE's stored value is "fastSlct" and its entry
     * ends up in the fastSlct field.
     */
    companion object {
        val TAG = "NewRankingUseBoosterDialog"
        const val KEY_NEW_RANKING_DATA_BOOSTER = "rankData"
        const val KEY_REMAIN_BOOSTER_TIME = "remainBoosterTime"
        const val KEY_IS_BOOSTER_ON = "isBoosterOn"
        const val KEY_REMAIN_BOOSTER_COUNT = "remainBoosterCount"
        const val KEY_REMAIN_RESERVES_COUNT = "remainReservesCount"
        const val KEY_BOOSTER_BUY_URL = "boosterBuyUrl"
        const val KEY_BOOSTER_BASE_PRICE = "boosterBasePrice"
        const val KEY_FROM_WHERE = "fastSlct"
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.dialog_new_ranking_user_booster
    }

    override fun initView() {
    }

    /**
     * Assigned in initData by casting the host activity, so an activity that does not implement
     * BaseNavigator makes initData throw ClassCastException.
     */
    private lateinit var mNavigator: BaseNavigator
    private var mInformationDialog: BaseDialogFragment<*>? = null
    private var mMultiPurposeDialog: MultiPurposeDialog? = null
    /**
     * These two counts alone choose the branch in showUseBoosterDialog; both stay 0 until set by
     * initData or the public updaters.
     */
    var boosterCount = 0
    var reservesCount = 0
    lateinit var goToBuyBoosterPage : () -> Unit

    /**
     * Each private MutableLiveData is paired with a read-only view for the layout; updates use
     * postValue, so they may be called off the main thread and the value is applied later.
     */
    private val _remainBoosterCount = MutableLiveData<SpannableStringBuilder>()
    val remainBoosterCount = _remainBoosterCount.asLiveData()

    private val _isRankingBoosterOn = MutableLiveData(false)
    val isRankingBoosterOn = _isRankingBoosterOn.asLiveData()

    private val _remainBoosterTime = MutableLiveData("")
    val remainBoosterTime = _remainBoosterTime.asLiveData()

    private val _rankingScore = MutableLiveData("")
    val rankingScore = _rankingScore.asLiveData()

    /**
     * boosterBasePrice is formatted as the booster price in the reserves branch of
     * showUseBoosterDialog and stays 0 unless updateBoosterBaseInfo sets it.
     */
    var boosterBuyUrl = ""
    var boosterBasePrice = 0

    var fastSlct = ""

    /**
     * Clicks from views with any other id are ignored.
     */
    private val onClickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.btn_booster_information -> {
                showUseBoosterInformationDialog()
            }
            R.id.btn_use_booster -> {
                showUseBoosterDialog()
            }
            R.id.btn_close_layer -> {
                dismiss()
            }
        }
    }

    override fun initData(args: Bundle?) {
        mBinding.apply {

            // The lifecycle owner is needed for the LiveData bindings to refresh the views and to
            // stop observing with the view's lifecycle.
            lifecycleOwner = viewLifecycleOwner
            clickListener = onClickListener
            dialog = this@NewRankingUseBoosterDialog
        }
        mNavigator = activity as BaseNavigator
        // With no arguments nothing is updated: score and time stay "", the booster state stays
        // false and both counts stay 0.
        args?.let {
            // A missing parcelable leaves the score text at its "" default.
            val rankData = BundleCompat.getParcelable(it, KEY_NEW_RANKING_DATA_BOOSTER, RankStatsData::class.java)
            rankData?.let {
                updateRankingScore(rankData.totalScore.toString())
            }

            // The "30:00" fallback covers a missing key; updateRankingBoosterTime also maps
            // "00:00" or blank input to "30:00".
            var remainBoosterTime = it.getString(KEY_REMAIN_BOOSTER_TIME) ?: "30:00"
            updateRankingBoosterTime(remainBoosterTime)

            // getBoolean and getInt return false and 0 when a key is absent, so missing values
            // read as booster off with no boosters or reserves.
            val isBoosterOn = it.getBoolean(KEY_IS_BOOSTER_ON)
            updateBoosterUsingState(isBoosterOn)

            val remainBoosterCount = it.getInt(KEY_REMAIN_BOOSTER_COUNT)
            updateRankingBoosterCount(remainBoosterCount)

            val remainReservesCount = it.getInt(KEY_REMAIN_RESERVES_COUNT)
            updateTotalRewardInfo(remainReservesCount)

            // The base price is read only when a URL is present; otherwise both booster base
            // fields keep "" and 0.
            it.getString(KEY_BOOSTER_BUY_URL)?.let {url ->
                val boosterBasePrice = it.getInt(KEY_BOOSTER_BASE_PRICE)
                updateBoosterBaseInfo(url, boosterBasePrice)
            }

            it.getString(KEY_FROM_WHERE)?.let {
                fastSlct = it
            }
        }
    }

    /**
     * Stores the count for later branching, then fills the resource template with the number and
     * passes it, the accent color and the suffixed count text such as "3개" for 3 to
     * ConverterUtil.setSpannableText.
     */
    fun updateRankingBoosterCount(boosterCnt: Int) {
        boosterCount = boosterCnt
        val remainCount = String.format(resources.getString(R.string.dialog_ranking_retention_booster),"$boosterCnt")
        val boosterCount = String.format("%d개", boosterCnt)
        val remainCountText = ConverterUtil.setSpannableText(requireContext(), remainCount, R.color.multi_chat_push_accent_color, boosterCount)
        _remainBoosterCount.postValue(remainCountText)
    }

    fun updateRankingBoosterTime(boosterTime: String) {
        // For example "12:45" is posted unchanged, while "00:00" or "" becomes "30:00".
        val remainTime = if (boosterTime == "00:00" || boosterTime.isNullOrBlank()) "30:00" else boosterTime
        _remainBoosterTime.postValue(remainTime)
    }

    /**
     * A non-empty score must parse as an Int or toInt throws NumberFormatException; an empty score
     * is posted as is.
     */
    fun updateRankingScore(rankingScore: String) {
        if(rankingScore != "") {
            val calculatedScoreText = StringUtil.formatComma(rankingScore.toInt())
            _rankingScore.postValue(calculatedScoreText)
        } else {
            _rankingScore.postValue(rankingScore)
        }
    }

    fun updateBoosterUsingState(isBoosterOn: Boolean) {
        _isRankingBoosterOn.postValue(isBoosterOn)
    }

    fun updateBoosterBaseInfo(_boosterBuyUrl: String, _boosterBasePrice: Int) {
        boosterBuyUrl = _boosterBuyUrl
        boosterBasePrice = _boosterBasePrice
    }

    /**
     * Opens the information dialog with isRankingInformation set to false and keeps the returned
     * fragment in mInformationDialog.
     */
    private fun showUseBoosterInformationDialog() {
        mInformationDialog = mNavigator.showDialogFragment(NewRankingInformationDialog.TAG,
                NewRankingInformationDialog::class.java,
                Bundle().apply {
                    putBoolean("isRankingInformation", false)
                }).also {
                    if(it is NewRankingInformationDialog) {

                    }
                }
    }

    /**
     * The branch is chosen from the current fields. With boosterCount 2 the user confirms using an
     * owned booster. With boosterCount 0 and reservesCount 2500 the reserves branch runs, and with
     * 1999 the purchase branch runs. A negative count is handled like zero.
     */
    private fun showUseBoosterDialog() {
        when {
            boosterCount > 0 -> {
                val message = resources.getString(R.string.dialog_use_booster_message_text)
                val remainMoney = String.format(resources.getString(R.string.dialog_ranking_retention_booster2), boosterCount)

                // Every branch passes id 2001. The left button dismisses the dialog and clears the
                // reference, and the right button clears the reference without dismissing it here.
                mMultiPurposeDialog = mNavigator
                        .showSimpleDialog(
                                2001,
                                message,
                                remainMoney,
                                R.string.dialog_use_booster_right_btn_text,
                                object : SimpleDialogNavigator {
                                    override fun onClickLeftButton(id: Int) {
                                        mMultiPurposeDialog?.dismiss()
                                        mMultiPurposeDialog = null
                                    }

                                    override fun onClickRightButton(id: Int) {
                                        // Sends the current count as text with the literal "pm",
                                        // unlike the reserves branch, which passes fastSlct.
                                        VideoTokApi.requestBoosterUse(boosterCount.toString(), "pm")
                                        mMultiPurposeDialog = null
                                    }

                                }
                        )
            }
            // No boosters left, but enough reserves to pay for one
            boosterCount <= 0 && reservesCount >= 2000 -> {
                // Formats the booster price, which is 0 here unless updateBoosterBaseInfo ran
                // earlier.
                val moneyUsingBooster = ConverterUtil.numberToMoney(boosterBasePrice)
                val usableReserves = ConverterUtil.numberToMoney(reservesCount)
                val formattedUsableReserve = String.format(resources.getString(R.string.dialog_use_booster_usable_reserves_text), usableReserves)
                // The non-null assertion throws NullPointerException if numberToMoney returns null
                // for the reserves amount.
                val usableReservesText = ConverterUtil.setSpannableText(requireContext(), formattedUsableReserve, R.color.color_gray_dark_6, usableReserves!!)
                val message = resources.getString(R.string.dialog_use_booster_use_reserves_message_text)
                val remainMoney = String.format(resources.getString(R.string.dialog_use_booster_by_reserves_text), moneyUsingBooster)

                // This overload adds the styled usable-reserves text between the message and the
                // button label.
                mMultiPurposeDialog = mNavigator
                        .showSimpleDialog(
                                2001,
                                message,
                                remainMoney,
                                usableReservesText,
                                R.string.dialog_use_booster_right_btn_text,
                                object : SimpleDialogNavigator {
                                    override fun onClickLeftButton(id: Int) {
                                        mMultiPurposeDialog?.dismiss()
                                        mMultiPurposeDialog = null
                                    }

                                    override fun onClickRightButton(id: Int) {
                                        // Sends fastSlct, which is "" when the arguments carried
                                        // no KEY_FROM_WHERE entry.
                                        VideoTokApi.requestBoosterUse(boosterCount.toString(), fastSlct)
                                        mMultiPurposeDialog = null
                                    }

                                }
                        )
            }
            boosterCount <= 0 && reservesCount < 2000 -> {
                val message = resources.getString(R.string.dialog_use_booster_not_have_anything)
                val remainMoney = resources.getString(R.string.dialog_use_booster_go_to_purchase_booster)

                mMultiPurposeDialog = mNavigator
                        .showSimpleDialog(
                                2001,
                                message,
                                remainMoney,
                                R.string.dialog_user_booster_go_to_purchase_right_btn_text,
                                object : SimpleDialogNavigator {
                                    override fun onClickLeftButton(id: Int) {
                                        mMultiPurposeDialog?.dismiss()
                                        mMultiPurposeDialog = null
                                    }

                                    // Runs the purchase callback, then closes this dialog as well
                                    // as dropping the reference to the confirmation dialog.
                                    override fun onClickRightButton(id: Int) {
                                        goToBuyBoosterPage()
                                        mMultiPurposeDialog = null
                                        dismiss()
                                    }

                                }
                        )
            }
        }
    }

    /**
     * A null value leaves reservesCount unchanged; initData always passes a non-null Int taken
     * from getInt.
     */
    fun updateTotalRewardInfo(totalReward: Int?) {
        totalReward?.let {
            reservesCount = it
        }
    }
}
