/*
 * Shows an information dialog in one of two modes, chosen by a Boolean argument: ranking
 * information or booster information. The layout binds to this dialog itself and reads its
 * LiveData fields, while initData wires the close listener, reads the flag, publishes it and
 * builds the styled texts. Ranking mode fills spannableText1 and spannableText2, and the other
 * mode fills spannableText3 and spannableText4. Both modes write the two section score labels
 * straight onto the binding.
 */
package com.quariria.ui.call.video.dialog

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quariria.R
import com.quariria.databinding.DialogNewRankingInformationBinding
import com.quariria.ui.dialog.BaseDialogFragment
import com.quariria.util.ConverterUtil
import com.quariria.util.asLiveData

class NewRankingInformationDialog : BaseDialogFragment<DialogNewRankingInformationBinding>() {
    override fun getLayoutResourceId() = R.layout.dialog_new_ranking_information

    /**
     * Starts false, so a dialog created without an arguments bundle stays in booster mode. It then
     * gets no styled texts at all, because setSpannableString is never called.
     */
    private val _isRankingInformation = MutableLiveData(false)
    val isRankingInformation: LiveData<Boolean> = _isRankingInformation.asLiveData()

    /**
     * Only one pair of these texts gets a value per dialog; the pair for the other mode stays
     * null.
     */
    private val _spannableText1 = MutableLiveData<SpannableStringBuilder>()
    val spannableText1: LiveData<SpannableStringBuilder> = _spannableText1.asLiveData()

    private val _spannableText2 = MutableLiveData<SpannableStringBuilder>()
    val spannableText2: LiveData<SpannableStringBuilder> = _spannableText2.asLiveData()

    private val _spannableText3 = MutableLiveData<SpannableStringBuilder>()
    val spannableText3: LiveData<SpannableStringBuilder> = _spannableText3.asLiveData()

    private val _spannableText4 = MutableLiveData<SpannableStringBuilder>()
    val spannableText4: LiveData<SpannableStringBuilder> = _spannableText4.asLiveData()

    /**
     * Only the close button is handled; any other view given this listener does nothing.
     */
    private val onClickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.btn_close_layer -> dismiss()
        }
    }

    /**
     * Empty: binding and text setup happen in initData.
     */
    override fun initView() {}

    override fun initData(args: Bundle?) {
        // The layout reads the public LiveData fields of this dialog, and the lifecycleOwner lets
        // it pick up values posted below.
        mBinding.dialog = this
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.clickListener = onClickListener

        args?.run {
            // getBoolean returns false when the key is missing, which selects booster mode.
            val isRankingInformation = getBoolean(KEY_IS_RANKING_INFORMATION)
            _isRankingInformation.postValue(isRankingInformation)
            setSpannableString(isRankingInformation)
        }
    }

    private fun setSpannableString(isRanking: Boolean) {
        if (isRanking) {
            val spannableTextBuilder1 = ConverterUtil.setSpannableText(
                this@NewRankingInformationDialog.requireContext(),
                this@NewRankingInformationDialog.resources.getString(R.string.ranking_detail_information_text1),
                R.color.color_gray_dark_6,
                this@NewRankingInformationDialog.resources.getString(R.string.ranking_detail_information_target_text1)
            )

            val spannableTextBuilder2 = ConverterUtil.setSpannableText(
                this@NewRankingInformationDialog.requireContext(),
                this@NewRankingInformationDialog.resources.getString(R.string.ranking_detail_information_text2),
                R.color.color_gray_dark_6,
                this@NewRankingInformationDialog.resources.getString(R.string.ranking_detail_information_target_text2)
            )

            _spannableText1.postValue(spannableTextBuilder1)
            _spannableText2.postValue(spannableTextBuilder2)
        } else {
            // Literal fragments passed as the target list, unlike the other targets, which come
            // from string resources.
            val textList = listOf("30분동안", "+2점", "50점")

            val spannableTextBuilder3 = ConverterUtil.setSpannableMessage(
                this@NewRankingInformationDialog.requireContext(),
                this@NewRankingInformationDialog.resources.getString(R.string.ranking_booster_information_text),
                R.color.color_gray_dark_6,
                textList
            )

            val spannableTextBuilder4 = ConverterUtil.setSpannableText(
                this@NewRankingInformationDialog.requireContext(),
                this@NewRankingInformationDialog.resources.getString(R.string.ranking_booster_information_content_text2),
                R.color.color_gray_dark_6,
                this@NewRankingInformationDialog.resources.getString(R.string.ranking_booster_information_content_target_text)
            )

            _spannableText3.postValue(spannableTextBuilder3)
            _spannableText4.postValue(spannableTextBuilder4)
        }

        // Both labels use the same target string and size value 11. They are set directly on the
        // views rather than through LiveData, so they are applied once during initData.
        val basicScoreBuilder = ConverterUtil.setAbsoluteSizeSpannableText(
            this@NewRankingInformationDialog.resources.getString(R.string.ranking_section_2_column_1),
            this@NewRankingInformationDialog.resources.getString(R.string.ranking_section_target_text),
            11
        )

        val boosterScoreBuilder = ConverterUtil.setAbsoluteSizeSpannableText(
            this@NewRankingInformationDialog.resources.getString(R.string.ranking_section_3_column_1),
            this@NewRankingInformationDialog.resources.getString(R.string.ranking_section_target_text),
            11
        )

        mBinding.sectionBasicScore.text = basicScoreBuilder
        mBinding.sectionBoosterScore.text = boosterScoreBuilder
    }

    companion object {
        /**
         * Read in initData to choose between ranking mode (true) and booster mode (false or
         * missing).
         */
        const val KEY_IS_RANKING_INFORMATION = "isRankingInformation"
        val TAG = NewRankingInformationDialog::class.java.simpleName
    }
}
